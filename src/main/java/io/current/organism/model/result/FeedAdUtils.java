package io.current.organism.model.result;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The plain view of a self-rendered feed ad when no custom style is given: title, description and action button. */
public final class FeedAdUtils {

    private FeedAdUtils() {
    }

    public static View getFeedAdFromFeedInfo(TTFeedAd ad, Activity activity, View convertView,
                                             TTNativeAd.AdInteractionListener listener) {
        LinearLayout root = convertView instanceof LinearLayout ? (LinearLayout) convertView : new LinearLayout(activity);
        root.removeAllViews();
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText(ad.getTitle());
        TextView description = new TextView(activity);
        description.setText(ad.getDescription());
        Button action = new Button(activity);
        action.setText(ad.getButtonText());
        root.addView(title);
        root.addView(description);
        root.addView(action);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(title);
        clickViews.add(description);
        ad.registerViewForInteraction(activity, root, clickViews, Collections.singletonList(action), null, listener,
                new MediationViewBinder.Builder(0).build());
        return root;
    }
}
