package ad.log.core;

import org.xmlpull.v1.XmlPullParser;

/** An element of a scene, read from its XML tag (position from the x and y attributes). */
public class SceneElement {
    public final SceneEngine engine;
    public GroupElement parentGroup;
    public float x;
    public float y;
    public float active;
    public float visibility;
    public boolean shown;

    public SceneElement(SceneEngine engine) {
        this.engine = engine;
    }

    /** Reads the attributes at the start tag named tag and skips to its end tag. */
    protected boolean readElement(XmlPullParser parser, String tag) {
        try {
            if (parser.getEventType() != XmlPullParser.START_TAG || !tag.equals(parser.getName())) {
                return false;
            }
            x = floatAttr(parser, "x");
            y = floatAttr(parser, "y");
            int depth = 1;
            while (depth > 0) {
                int event = parser.next();
                if (event == XmlPullParser.START_TAG) {
                    depth++;
                } else if (event == XmlPullParser.END_TAG) {
                    depth--;
                } else if (event == XmlPullParser.END_DOCUMENT) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static float floatAttr(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        return value == null ? 0f : Float.parseFloat(value);
    }

    public void setParentGroup(GroupElement group) {
        parentGroup = group;
        group.children.add(this);
    }

    public void moveBy(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public void setActive(float active) {
        this.active = active;
    }

    public void setVisibility(float visibility) {
        this.visibility = visibility;
    }

    public void onShow() {
        shown = true;
    }

    public void onHide() {
        shown = false;
    }

    public void onHideAnimated() {
        onHide();
    }
}
