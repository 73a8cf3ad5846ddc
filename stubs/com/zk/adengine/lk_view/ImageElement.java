// Stand-in for the ad engine's ImageElement (com.zk.adengine, not served): an element read from its <Image> tag.
package com.zk.adengine.lk_view;

import ad.log.core.SceneElement;
import ad.log.core.SceneEngine;

import org.xmlpull.v1.XmlPullParser;

public class ImageElement extends SceneElement {
    public ImageElement(SceneEngine engine) {
        super(engine);
    }

    public boolean readImage(XmlPullParser parser, String tag) {
        return readElement(parser, tag);
    }
}
