// Stand-in for the ad engine's TextElement (com.zk.adengine, not served): an element read from its <Text> tag.
package com.zk.adengine.lk_view;

import ad.log.core.SceneElement;
import ad.log.core.SceneEngine;

import org.xmlpull.v1.XmlPullParser;

public class TextElement extends SceneElement {
    public TextElement(SceneEngine engine) {
        super(engine);
    }

    public boolean readText(XmlPullParser parser, String tag) {
        return readElement(parser, tag);
    }
}
