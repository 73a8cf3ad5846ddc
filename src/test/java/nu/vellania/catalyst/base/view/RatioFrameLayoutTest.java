package nu.vellania.catalyst.base.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;

import nu.vellania.catalyst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RatioFrameLayoutTest {

    private static int measuredHeight(RatioFrameLayout layout, int heightSpec) {
        layout.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), heightSpec);
        return layout.getMeasuredHeight();
    }

    @Test
    public void heightFollowsTheRatioUnlessTheHeightIsFixed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.frame_ratio, "2.5").build();
        RatioFrameLayout layout = new RatioFrameLayout(activity, attrs);
        assertEquals(160, measuredHeight(layout, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)));
        assertEquals(160, measuredHeight(layout, MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST)));
        assertEquals(50, measuredHeight(layout, MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY)));

        layout.setRatio(4f);
        assertEquals(100, measuredHeight(layout, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)));
    }

    @Test
    public void defaultRatioIsSixteenToNineOnlyWhenAskedForAndNoRatioIsGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RatioFrameLayout wide = new RatioFrameLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.frame_default_ratio, "true").build());
        assertEquals(225, measuredHeight(wide, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)));

        RatioFrameLayout given = new RatioFrameLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.frame_default_ratio, "true").addAttribute(R.attr.frame_ratio, "1").build());
        assertEquals(400, measuredHeight(given, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)));

        RatioFrameLayout none = new RatioFrameLayout(activity);
        assertEquals(0, measuredHeight(none, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)));
    }
}
