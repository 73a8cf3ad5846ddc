package com.quatatec.cleanking.ui.main.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.innobi.cleanpro.R;

/** Spinner shown while the selected files are deleted. */
public class CleanFileLoadingDialogFragment extends DialogFragment {

    public static CleanFileLoadingDialogFragment newInstance() {
        return new CleanFileLoadingDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_clean_file_loading, container, false);
    }
}
