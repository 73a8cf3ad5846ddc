// Stand-in for the ad engine's ImageNumberElement (com.zk.adengine, not served): an element read from its <ImageNumber> tag.
package com.zk.adengine.lk_view;

import ad.log.core.SceneElement;
import ad.log.core.SceneEngine;

import org.xmlpull.v1.XmlPullParser;

public class ImageNumberElement extends SceneElement {
    public ImageNumberElement(SceneEngine engine) {
        super(engine);
    }

    public boolean readImageNumber(XmlPullParser parser, String tag) {
        return readElement(parser, tag);
    }
}
