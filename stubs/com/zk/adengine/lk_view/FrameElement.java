// Stand-in for the ad engine's FrameElement (com.zk.adengine, not served): an element read from its <Frame> tag.
package com.zk.adengine.lk_view;

import ad.log.core.SceneElement;
import ad.log.core.SceneEngine;

import org.xmlpull.v1.XmlPullParser;

public class FrameElement extends SceneElement {
    public FrameElement(SceneEngine engine) {
        super(engine);
    }

    public boolean readFrame(XmlPullParser parser, String tag) {
        return readElement(parser, tag);
    }
}
