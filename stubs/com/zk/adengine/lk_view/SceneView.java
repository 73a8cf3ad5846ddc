// Stand-in for the ad engine's SceneView (com.zk.adengine, not served): holds the scene's top-level elements.
package com.zk.adengine.lk_view;

import ad.log.core.SceneElement;

import java.util.ArrayList;
import java.util.List;

public class SceneView {
    public final List<SceneElement> elements = new ArrayList<>();

    public void addElement(SceneElement element) {
        elements.add(element);
    }
}
