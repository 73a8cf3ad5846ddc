package net.valrorel.currentlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.innobi.cleanpro.R;

/** Binding for activity_flow_setting: the monthly and daily limit fields and the save button. */
public final class ActivityFlowSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final EditText dayFlow;

  @NonNull
  public final EditText monthlyFlow;

  @NonNull
  public final Button saveBt;

  private ActivityFlowSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView back, @NonNull EditText dayFlow, @NonNull EditText monthlyFlow, @NonNull Button saveBt) {
    this.rootView = rootView;
    this.back = back;
    this.dayFlow = dayFlow;
    this.monthlyFlow = monthlyFlow;
    this.saveBt = saveBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flow_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlowSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dayFlow;
      EditText dayFlow = rootView.findViewById(id);
      if (dayFlow == null) {
        break missingId;
      }

      id = R.id.monthlyFlow;
      EditText monthlyFlow = rootView.findViewById(id);
      if (monthlyFlow == null) {
        break missingId;
      }

      id = R.id.saveBt;
      Button saveBt = rootView.findViewById(id);
      if (saveBt == null) {
        break missingId;
      }

      return new ActivityFlowSettingBinding((LinearLayout) rootView, back, dayFlow, monthlyFlow, saveBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
