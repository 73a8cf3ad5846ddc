package ad.log.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {

    @Test
    public void keyframeValuesInterpolateBetweenTheKeyframesAroundTheProgress() {
        ItemListAdapter widths = new ItemListAdapter(Arrays.asList(
                new ValueItem<>(0, 10, 0f, 0.5f), new ValueItem<>(10, 30, 0.5f, 1f)));
        Transformer<Integer, Integer> width = widths.createTransformer();
        width.setProgress(0.25f);
        assertEquals(5, (int) width.getValue());
        width.setProgress(0.75f);
        assertEquals(20, (int) width.getValue());

        PointValue line = new PointValue(Arrays.asList(new PointF(0, 0), new PointF(10, 0)), false);
        PointValue moved = new PointValue(Arrays.asList(new PointF(0, 10), new PointF(10, 10)), false);
        Transformer<PointValue, Path> shape = new PathKeyframeAnimator(
                List.of(new ValueItem<>(line, moved, 0f, 1f))).createTransformer();
        shape.setProgress(0.5f);
        RectF bounds = new RectF();
        shape.getValue().computeBounds(bounds, true);
        assertEquals(new RectF(0, 5, 10, 5), bounds);
    }

    @Test
    public void shapeAttributeTablesIndexTheShapeViewStyleables() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.hjq.shape.R.attr.shape_radius, "12px")
                .addAttribute(com.hjq.shape.R.attr.shape_solidCheckedColor, "#ff0000")
                .build();
        TypedArray button = RuntimeEnvironment.getApplication().obtainStyledAttributes(attrs, com.hjq.shape.R.styleable.ShapeButton);
        assertEquals(12f, button.getDimension(new ShapeButtonAttrs().getRadius(), 0f), 0f);
        assertEquals(-1, new ShapeButtonAttrs().getSolidCheckedColor());
        button.recycle();
        TypedArray box = RuntimeEnvironment.getApplication().obtainStyledAttributes(attrs, com.hjq.shape.R.styleable.ShapeCheckBox);
        assertEquals(0xFFFF0000, box.getColor(new ShapeCheckBoxAttrs().getSolidCheckedColor(), 0));
        box.recycle();
    }

    @Test
    public void stringLookupReadsTheLocalTableOnlyOffTheMainThread() throws Exception {
        StringLookup.initialized = true;
        StringLookup.useLocalMap = true;
        StringLookup.ready = true;
        try {
            assertEquals("", StringLookup.getString(7, "title"));
            String[] failure = new String[1];
            Thread t = new Thread(() -> {
                try {
                    StringLookup.getString(7, "title");
                } catch (RuntimeException e) {
                    failure[0] = e.getMessage();
                }
            });
            t.start();
            t.join();
            // no table is stored locally: the read fails with the loader's status
            assertEquals("10004", failure[0]);

            StringLookup.useLocalMap = false;
            assertFalse(StringLookup.isAvailable());
            assertEquals("", StringLookup.getString(7, "title"));
        } finally {
            StringLookup.initialized = false;
        }
    }
}
