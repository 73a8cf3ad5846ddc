package ad.log.core;

import com.zk.adengine.lk_view.SceneView;

/** Runs one scene: the view its elements are shown in. */
public class SceneEngine {
    public SceneView sceneView;

    public SceneEngine(SceneView sceneView) {
        this.sceneView = sceneView;
    }
}
