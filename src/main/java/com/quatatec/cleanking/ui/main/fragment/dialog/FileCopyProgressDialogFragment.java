package com.quatatec.cleanking.ui.main.fragment.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.innobi.cleanpro.R;

/** Progress of saving files, in percent. */
public class FileCopyProgressDialogFragment extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_MSG = "msg";

    private int mProgress;
    private ProgressBar mProgressBar;
    private TextView mPercent;

    public static FileCopyProgressDialogFragment newInstance(String title, String msg) {
        FileCopyProgressDialogFragment fragment = new FileCopyProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MSG, msg);
        fragment.setArguments(args);
        return fragment;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        showProgress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_file_copy_progress, container, false);
        ((TextView) view.findViewById(R.id.tv_copy_title)).setText(getArguments().getString(ARG_TITLE));
        ((TextView) view.findViewById(R.id.tv_copy_msg)).setText(getArguments().getString(ARG_MSG));
        mProgressBar = view.findViewById(R.id.pb_copy);
        mPercent = view.findViewById(R.id.tv_copy_percent);
        showProgress();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mProgressBar = null;
        mPercent = null;
    }

    private void showProgress() {
        if (mProgressBar != null) {
            mProgressBar.setProgress(mProgress);
            mPercent.setText(mProgress + "%");
        }
    }
}
