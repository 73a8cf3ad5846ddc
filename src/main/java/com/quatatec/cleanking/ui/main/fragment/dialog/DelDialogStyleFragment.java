package com.quatatec.cleanking.ui.main.fragment.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.innobi.cleanpro.R;

/** Asks before deleting the selected files; "Delete" calls the listener. */
public class DelDialogStyleFragment extends DialogFragment {

    public interface DelConfirmListener {
        void onConfirm();
    }

    private static final String ARG_TITLE = "title";
    private static final String ARG_MSG = "msg";

    private DelConfirmListener mConfirmListener;

    public static DelDialogStyleFragment newInstance(String title, String msg) {
        DelDialogStyleFragment fragment = new DelDialogStyleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MSG, msg);
        fragment.setArguments(args);
        return fragment;
    }

    public void setConfirmListener(DelConfirmListener listener) {
        mConfirmListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_clean_message, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(getArguments().getString(ARG_TITLE));
        ((TextView) view.findViewById(R.id.tv_dialog_msg)).setText(getArguments().getString(ARG_MSG));
        view.findViewById(R.id.btn_dialog_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        TextView confirm = view.findViewById(R.id.btn_dialog_confirm);
        confirm.setText(R.string.cmedia_delete);
        confirm.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (mConfirmListener != null) {
                mConfirmListener.onConfirm();
            }
        });
        return view;
    }
}
