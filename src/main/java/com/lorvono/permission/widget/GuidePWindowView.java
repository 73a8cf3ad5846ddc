package com.lorvono.permission.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.innobi.cleanpro.R;

import ad.log.core.AccessibilityStepHelper;
import ad.log.core.StringDecoder;

public class GuidePWindowView extends RelativeLayout implements View.OnClickListener {
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public int anchorY;
    public int offset;
    public int popupHeight;
    public RelativeLayout bottomLayout;
    public WindowDismissListener dismissListener;

    public GuidePWindowView(Context context) {
        this(context, null);

    }

    public GuidePWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.accessibility_super_vivo_guide_view, this);
        TextView textGuide = (TextView) findViewById(R.id.text_guide);
        RelativeLayout guideConetent = (RelativeLayout) findViewById(R.id.guide_content);
        this.bottomLayout = (RelativeLayout) findViewById(R.id.guide_bottom_re);
        findViewById(R.id.llRoot).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GuidePWindowView.this.dismissListener != null) {
                    GuidePWindowView.this.dismissListener.dismiss();
                }
            }
        });
    }

    public void setPosition(int offset, int anchorY) {
        this.offset = offset;
        this.anchorY = anchorY;
        updateLayout();
    }

    public final void updateLayout() {
        // Height of the bottom area below the anchor, with extra space depending on the current step
        if (AccessibilityStepHelper.getText().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) || AccessibilityStepHelper.getText().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || AccessibilityStepHelper.getText().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) || AccessibilityStepHelper.getText().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || AccessibilityStepHelper.getText().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) || AccessibilityStepHelper.getText().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || AccessibilityStepHelper.getText().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) || AccessibilityStepHelper.getText().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || AccessibilityStepHelper.getText().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) || AccessibilityStepHelper.getText().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || AccessibilityStepHelper.getText().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            this.popupHeight = getResources().getDisplayMetrics().heightPixels - this.anchorY + 70;
        } else if (AccessibilityStepHelper.getText().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            this.popupHeight = getResources().getDisplayMetrics().heightPixels - this.anchorY + 50;
        } else {
            this.popupHeight = getResources().getDisplayMetrics().heightPixels - this.anchorY;
        }
        StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.popupHeight);
        LayoutParams layoutParams = (LayoutParams) this.bottomLayout.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = this.popupHeight;
            layoutParams.topMargin = this.anchorY - this.offset;
            this.bottomLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        if (this.dismissListener != null) {
            this.dismissListener.dismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.dismissListener != null) {
            this.dismissListener.dismiss();
        }
        return super.onTouchEvent(event);
    }

    public void setWindowDismissListener(WindowDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }


    public interface WindowDismissListener {
        void dismiss();
    }
}
