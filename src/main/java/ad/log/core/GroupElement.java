package ad.log.core;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/** A scene element that holds other elements. */
public class GroupElement extends SceneElement {
    public final List<SceneElement> children = new ArrayList<>();

    public GroupElement(SceneEngine engine) {
        super(engine);
    }

    public boolean readGroup(XmlPullParser parser, String tag) {
        return readElement(parser, tag);
    }
}
