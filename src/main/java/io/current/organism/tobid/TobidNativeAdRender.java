package io.current.organism.tobid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

import io.current.organism.R;

import java.util.ArrayList;
import java.util.List;

/** Renders a self-rendered ToBid native ad in the app's custom style layout. */
public class TobidNativeAdRender implements WMNativeAdRender<WMNativeAdData> {

    @Override
    public View createView(Context context, int adPatternType) {
        return LayoutInflater.from(context).inflate(R.layout.layout_custom_style_view, null, false);
    }

    @Override
    public void renderAdView(View view, WMNativeAdData adData) {
        TextView description = view.findViewById(R.id.tv_ad_desc);
        TextView source = view.findViewById(R.id.tv_ad_source);
        Button creative = view.findViewById(R.id.btn_ad_creative);
        description.setText(adData.getDesc());
        source.setText(adData.getTitle());
        creative.setText(adData.getCTAText());
        List<View> clickViews = new ArrayList<>();
        clickViews.add(view.findViewById(R.id.iv_ad_image));
        clickViews.add(description);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(creative);
        adData.bindViewForInteraction(view.getContext(), view, clickViews, creativeViews, view.findViewById(R.id.view_ad_close));
    }
}
