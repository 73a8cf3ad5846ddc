package com.quatatec.cleanking.ui.main.fragment.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.innobi.cleanpro.R;

/** Tells that the files could not be saved (storage full or unreadable). */
public class MFullDialogStyleFragment extends DialogFragment {

    public static MFullDialogStyleFragment newInstance() {
        return new MFullDialogStyleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_clean_message, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(R.string.cmedia_copy_failed_title);
        ((TextView) view.findViewById(R.id.tv_dialog_msg)).setText(R.string.cmedia_copy_failed_msg);
        view.findViewById(R.id.btn_dialog_cancel).setVisibility(View.GONE);
        view.findViewById(R.id.btn_dialog_confirm).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }
}
