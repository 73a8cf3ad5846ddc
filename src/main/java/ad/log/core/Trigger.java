package ad.log.core;

import org.xmlpull.v1.XmlPullParser;

/** The action a scene runs when it is shown. */
public class Trigger extends SceneElement {
    public int activations;

    public Trigger(SceneEngine engine) {
        super(engine);
    }

    public boolean readTrigger(XmlPullParser parser, String tag) {
        return readElement(parser, tag);
    }

    public void activate() {
        activations++;
    }
}
