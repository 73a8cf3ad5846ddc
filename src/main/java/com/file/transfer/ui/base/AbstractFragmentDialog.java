/*
 * Base dialog fragment that inflates a subclass-provided view binding, styles its window and
 * routes back-key, dismissal and cleanup through overridable hooks. Subclasses supply
 * createBinding and initViews, which onCreateView calls in that order after configuring the
 * dialog. onStart then sizes the window to getWidthRatio times the screen width with getDimAmount
 * dimming, and onDestroy clears any subscriptions held in disposables.
 */
package com.file.transfer.ui.base;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Field;

public abstract class AbstractFragmentDialog<VB extends ViewBinding> extends DialogFragment {
    public CompositeDisposable disposables;
    public View rootView;
    public boolean backCancelable = true;
    public boolean cancelOnTouchOutside = true;
    public VB binding;
    public Context activity;
    public OnDismissListener dismissListener;

    /**
     * Returning true consumes the back key, so the dialog stays open when backCancelable is false;
     * when it is true, the onBackPressed hook runs first and returning false lets the dialog's
     * default cancel proceed.
     */
    private boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backCancelable) {
                onBackPressed();
            }
            return !backCancelable;
        }
        return false;
    }

    public void onBackPressed() {
    }

    /**
     * clear rather than dispose leaves the container usable; disposables stays null unless a
     * subclass creates it, so the null check is required.
     */
    public void clearDisposables() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }

    public void dismissNow() {
        dismissAllowingStateLoss();
    }

    // Sets DialogFragment's private flags via reflection, then adds itself with a state-loss tolerant commit
    public void showDialog(FragmentManager fm, String tag) {
        // Both reflection steps sit inside the try before the transaction, so if either field
        // lookup fails the fragment is never added and the dialog does not appear.
        try {
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);
            Field flagField = DialogFragment.class.getDeclaredField("mShownByMe");
            flagField.setAccessible(true);
            flagField.set(this, true);
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public float getWidthRatio() {
        return 1.0f;
    }

    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is called before the view exists and must already be non-null here, which
        // holds when the fragment is shown as a dialog.
        getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            return onKey(dialog, keyCode, event);
        });
        // The binding and rootView must be assigned before initViews runs, since subclasses read
        // them there.
        binding = createBinding(inflater);
        rootView = binding.getRoot();
        initViews();
        return rootView;
    }

    public abstract VB createBinding(LayoutInflater inflater);

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposables();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener runs after the base class has handled the dismissal, and only when one was
        // set through setOnDismissListener.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        activity = getActivity();
        if (activity != null) {
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Point outPoint = new Point();
            Window window = getDialog().getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams wl = window.getAttributes();
            // With widthPixels 1080 and a subclass returning 0.8, the width becomes (int)864.0 =
            // 864 pixels; the default ratio 1.0 fills the full width.
            wl.width = (int) (getActivity().getResources().getDisplayMetrics().widthPixels * getWidthRatio());
            wl.dimAmount = getDimAmount();
            window.setAttributes(wl);
            window.setGravity(Gravity.CENTER);
        }
    }

    public abstract void initViews();

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss(@NonNull DialogInterface dialog);
    }
}
