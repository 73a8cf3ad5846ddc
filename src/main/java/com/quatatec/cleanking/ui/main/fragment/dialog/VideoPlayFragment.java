package com.quatatec.cleanking.ui.main.fragment.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.innobi.cleanpro.R;

/** Shows a video's name, size and length; "Play" calls the listener. */
public class VideoPlayFragment extends DialogFragment {

    public interface VideoPlayConfirmListener {
        void onConfirm();
    }

    private static final String ARG_NAME = "name";
    private static final String ARG_SIZE = "size";
    private static final String ARG_DURATION = "duration";
    private static final String ARG_EXTRA = "extra";

    private VideoPlayConfirmListener mConfirmListener;

    public static VideoPlayFragment newInstance(String name, String size, String duration, String extra) {
        VideoPlayFragment fragment = new VideoPlayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NAME, name);
        args.putString(ARG_SIZE, size);
        args.putString(ARG_DURATION, duration);
        args.putString(ARG_EXTRA, extra);
        fragment.setArguments(args);
        return fragment;
    }

    public void setConfirmListener(VideoPlayConfirmListener listener) {
        mConfirmListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_video_play, container, false);
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.tv_video_name)).setText(args.getString(ARG_NAME));
        ((TextView) view.findViewById(R.id.tv_video_size)).setText(args.getString(ARG_SIZE));
        ((TextView) view.findViewById(R.id.tv_video_duration)).setText(args.getString(ARG_DURATION));
        ((TextView) view.findViewById(R.id.tv_video_extra)).setText(args.getString(ARG_EXTRA));
        view.findViewById(R.id.btn_video_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.btn_video_play).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (mConfirmListener != null) {
                mConfirmListener.onConfirm();
            }
        });
        return view;
    }
}
