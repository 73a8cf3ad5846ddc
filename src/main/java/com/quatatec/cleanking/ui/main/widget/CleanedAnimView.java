/*
 * Builds a compound view by inflating layout_cleaned_anim into itself and keeping references to
 * the title, back button, shield image, count texts, scroll view and no-network area, then offers
 * setters that fill them. Both constructors run initView, so those fields are set before any
 * setter is called. A click on the back button goes to the ClickListener given through
 * setListener, and a click on the no-network area goes to onNetRetry.
 */
package com.quatatec.cleanking.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.innobi.cleanpro.R;
import com.quatatec.cleanking.callback.OnColorChangeListener;
import com.quatatec.cleanking.ui.main.bean.CountEntity;

public  class CleanedAnimView extends RelativeLayout {

    public Context context;
    public ImageView backImage,   dunImage;
    public TextView titleText;
    public AppBarLayout appBarLayout;

    public TextView countText, unitText,   sizeText;
    public NestedScrollView scrollView;
    public LinearLayout notNetLayout;


    public CleanedAnimView(Context context) {
        super(context);
        initView(context);
    }

    public CleanedAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * Last non-null entity passed to updateCount.
     */
    public CountEntity countEntity;

    private void onNotNetLayoutClick(View view) {
        onNetRetry();
    }

    /**
     * Has no body here, so tapping the no-network area does nothing unless a subclass overrides
     * this.
     */
    public void onNetRetry() {
    }


    public OnColorChangeListener colorChangeListener;

    public void initView(final Context context) {
        this.context = context;
        // With attachToRoot true, the layout's views become children of this view and the returned
        // root is this view itself, so the lookups below search the inflated tree.
        View mView = LayoutInflater.from(this.context).inflate(R.layout.layout_cleaned_anim, this,
                true);


        RelativeLayout viewtLayout = mView.findViewById(R.id.viewt);
        LinearLayout line_title = mView.findViewById(R.id.line_title);
        dunImage = mView.findViewById(R.id.iv_dun);
        backImage = mView.findViewById(R.id.iv_back);
        titleText = mView.findViewById(R.id.tv_qltitle);
        ImageView icon_outer = mView.findViewById(R.id.icon_outer);
        ImageView icon_inner = mView.findViewById(R.id.icon_inner);

        LinearLayout layout_scan = mView.findViewById(R.id.layout_scan);
        LottieAnimationView view_lottie = mView.findViewById(R.id.view_lottie);
        LottieAnimationView view_lottie_finish = mView.findViewById(R.id.view_lottie_finish);
        RelativeLayout countLayout = mView.findViewById(R.id.layout_count);
        countText = mView.findViewById(R.id.text_count);
        unitText = mView.findViewById(R.id.text_unit);
        sizeText = mView.findViewById(R.id.tv_size);
        TextView text_gb = mView.findViewById(R.id.tv_gb);
        CoordinatorLayout coordinatorLayout = mView.findViewById(R.id.layout_root);
         ConstraintLayout layout_clean_finish = mView.findViewById(R.id.layout_clean_finish);
        notNetLayout = mView.findViewById(R.id.layout_not_net);
        scrollView = mView.findViewById(R.id.n_scroll_view);


        appBarLayout = mView.findViewById(R.id.app_bar_layout);
        // Starts the app bar fully expanded.
        appBarLayout.setExpanded(true);



        // Both clicks go to private handlers; until setListener is called, the back handler finds
        // a null listener and does nothing.
        backImage.setOnClickListener(this::onBackClicked);
        notNetLayout.setOnClickListener(this::onNotNetLayoutClick);

    }

    private void onBackClicked(View view) {
        if (clickListener != null) {
            clickListener.onClick();
        }
    }


    public void showScrollView() {
        // Returns without effect if the layout had no view with this id.
        if (scrollView == null) return;
        scrollView.setVisibility(VISIBLE);
    }


    /**
     * Width and height are set as layout params, so they are pixels or the
     * MATCH_PARENT/WRAP_CONTENT constants, and the cast needs the image's parent to be a
     * LinearLayout. Calling setLayoutParams is what applies the new size through a fresh layout
     * pass.
     */
    public void setDunImage(int resId, int width, int height) {
        dunImage.setImageResource(resId);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dunImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        dunImage.setLayoutParams(layoutParams);
    }

    public void updateCount(CountEntity countEntity, int imgSize) {

        // A null entity leaves the stored entity and every text as they were. Otherwise the total
        // size goes into both the count text and the size text, and the unit goes into its own
        // text.
        if (countEntity != null) {
            this.countEntity = countEntity;
            countText.setText(this.countEntity.getTotalSize());
            unitText.setText(this.countEntity.getUnit());

            sizeText.setText(this.countEntity.getTotalSize());
        } else return;
    }



    public ClickListener clickListener;


    public void setListener(ClickListener listener) {
        this.clickListener = listener;
    }


    public interface ClickListener {
        void onClick();
    }


    public void setOnColorChangeListener(OnColorChangeListener listener) {
        colorChangeListener = listener;
    }


    public void setTitle(String title) {
        titleText.setText(title);
    }

}
