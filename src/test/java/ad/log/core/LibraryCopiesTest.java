package ad.log.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Xml;

import com.zk.adengine.lk_view.SceneView;

import java.io.StringReader;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {

    @Test
    public void layoutSceneReadsItsElementsIntoTheViewOrTheirGroupAndShowsThem() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<Scene><Image x=\"10\" y=\"20\"/><Text/><Group x=\"5\"/>"
                + "<Unknown/><Trigger/></Scene>"));
        parser.next();
        SceneView sceneView = new SceneView();
        LayoutScene scene = new LayoutScene(new SceneEngine(sceneView));
        assertTrue(scene.parse(parser, "Scene"));
        assertEquals(3, scene.elements.size());
        assertEquals(scene.elements, sceneView.elements);
        assertEquals(10f, scene.elements.get(0).x, 0f);

        scene.translate(1f, 2f);
        assertEquals(22f, scene.elements.get(0).y, 0f);
        scene.show();
        assertTrue(scene.isActive());
        assertEquals(1, scene.trigger.activations);
        assertTrue(scene.elements.get(1).shown);
        scene.hide(true);
        assertFalse(scene.elements.get(1).shown);
        assertEquals(0f, scene.elements.get(1).visibility, 0f);

        GroupElement group = new GroupElement(new SceneEngine(sceneView));
        LayoutScene nested = new LayoutScene(new SceneEngine(new SceneView()));
        nested.setParentGroup(group);
        XmlPullParser inner = Xml.newPullParser();
        inner.setInput(new StringReader("<G><Frame/><Group/></G>"));
        inner.next();
        assertTrue(nested.parse(inner, "G"));
        assertEquals(nested.elements, group.children);
        assertTrue(nested.view.elements.isEmpty());
    }

    @Test
    public void roundedCornersTransformationKeysOnItsRadius() throws Exception {
        RoundedCornersTransformation eight = new RoundedCornersTransformation(8);
        assertEquals(eight, new RoundedCornersTransformation(8));
        assertEquals(eight.hashCode(), new RoundedCornersTransformation(8).hashCode());
        assertNotEquals(eight, new RoundedCornersTransformation(9));
        MessageDigest a = MessageDigest.getInstance("SHA-256");
        MessageDigest b = MessageDigest.getInstance("SHA-256");
        eight.updateDiskCacheKey(a);
        new RoundedCornersTransformation(9).updateDiskCacheKey(b);
        assertFalse(Arrays.equals(a.digest(), b.digest()));
        try {
            new RoundedCornersTransformation(0);
            throw new AssertionError("radius 0 accepted");
        } catch (IllegalArgumentException expected) {
        }
        Resource2<String> text = null;
        assertSame(text, IdentityTransformation.<String>getIdentity().transform(null, text, 1, 1));
    }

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
    public void reflectModelCopiesKeepTheirRules() {
        assertTrue(MetadataVersion2.INSTANCE_VERSION.isCompatible());
        assertFalse(new MetadataVersion2(1, 0).isCompatible());
        assertTrue(new MetadataVersion2(1, 6).isCompatible());
        assertFalse(new MetadataVersion2(1, 7).isCompatible());
        assertFalse(new MetadataVersion2(new int[]{1, 6}, true).isCompatible());
        assertFalse(new MetadataVersion2(2, 0).isCompatible());

        assertEquals("get()I", MemberSignature.Companion.create(new JvmMemberSignature.Method("get", "()I")).getSignature());
        assertEquals("size#I", MemberSignature.Companion.create(new JvmMemberSignature.Field("size", "I")).getSignature());
        assertEquals(List.of(3, 1, 2), List.copyOf(SetsKt.linkedSetOf(3, 1, 3, 2)));
        assertTrue(SetsKt.optimizeReadOnlySet(new java.util.HashSet<Integer>()).isEmpty());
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
        LocalMapLoader.putValues(7, List.of("title=Hello", "empty=", "bad line"));
        try {
            assertEquals("", StringLookup.getString(7, "title"));
            String[] read = new String[3];
            Thread t = new Thread(() -> {
                read[0] = StringLookup.getString(7, "title");
                read[1] = StringLookup.getString(7, "missing");
                try {
                    StringLookup.getString(8, "title");
                } catch (RuntimeException e) {
                    read[2] = e.getMessage();
                }
            });
            t.start();
            t.join();
            assertEquals("Hello", read[0]);
            assertEquals("", read[1]);
            assertEquals("10004", read[2]);

            StringLookup.useLocalMap = false;
            HashMap<String, String> server = new HashMap<>();
            server.put("title", "Server");
            ServerMapCache.putMap(7, server);
            assertTrue(StringLookup.isAvailable());
            assertEquals("Server", StringLookup.getString(7, "title"));
            assertEquals("", StringLookup.getString(9, "title"));
        } finally {
            StringLookup.initialized = false;
        }
    }
}
