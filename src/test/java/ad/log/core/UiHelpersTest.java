package ad.log.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiHelpersTest {

    private static int countPixels(View view, int color) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) count++;
            }
        }
        return count;
    }

    @Test
    public void outlineSpanStrokesTheTextOfItsLineInItsColour() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        TextView plain = new TextView(activity);
        TextView outlined = new TextView(activity);
        for (TextView tv : new TextView[]{plain, outlined}) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60);
            tv.setTextColor(Color.BLACK);
            root.addView(tv, new FrameLayout.LayoutParams(400, 100));
        }
        plain.setText("HELLO");
        SpannableString text = new SpannableString("HELLO");
        text.setSpan(new OutlineSpan().setColor(Color.RED).setStrokeWidth(8), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        outlined.setText(text);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, countPixels(plain, Color.RED));
        assertTrue(countPixels(outlined, Color.RED) > 100);
        assertTrue(countPixels(outlined, Color.BLACK) > 0);
    }

    @Test
    public void keyboardUtilHidesTheSoftKeyboard() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditText input = new EditText(activity);
        activity.setContentView(input);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        KeyboardUtil.close(input);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void minHeightCellSetsTheViewsMinimumHeight() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View view = new View(activity);
        MinHeightCell cell = new MinHeightCell(48, 0, 0);
        cell.apply(view);
        assertEquals(48, view.getMinimumHeight());
        assertEquals(1 << 15, cell.getMaxValue());
    }

    @Test
    public void windowUtilsMakeTheBarsTransparentAndSetLightFlags() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View content = new View(activity);
        activity.setContentView(content);
        assertSame(content, WindowUtilsKt.getRootView(activity));

        WindowUtilsKt.barTransparent(activity);
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        assertEquals(Color.TRANSPARENT, activity.getWindow().getNavigationBarColor());

        WindowUtilsKt.setSystemUiFlagWithLight(activity, true, false);
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertTrue((flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        assertEquals(0, flags & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        assertTrue((flags & View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) != 0);

        WindowUtilsKt.setStatusBarSystemUiFlagWithLight(activity, false);
        flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, flags);
    }
}
