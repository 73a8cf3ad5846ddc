package com.quatatec.cleanking.ui.main.fragment.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.innobi.cleanpro.R;

/** Tells how many files were deleted and how much space that freed. */
public class DelFileSuccessFragment extends DialogFragment {

    private static final String ARG_SIZE = "size";
    private static final String ARG_COUNT = "count";

    public static DelFileSuccessFragment newInstance(String size, String count) {
        DelFileSuccessFragment fragment = new DelFileSuccessFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SIZE, size);
        args.putString(ARG_COUNT, count);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_clean_message, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(R.string.cmedia_del_success_title);
        ((TextView) view.findViewById(R.id.tv_dialog_msg)).setText(getString(R.string.cmedia_del_success_msg,
                getArguments().getString(ARG_COUNT), getArguments().getString(ARG_SIZE)));
        view.findViewById(R.id.btn_dialog_cancel).setVisibility(View.GONE);
        view.findViewById(R.id.btn_dialog_confirm).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }
}
