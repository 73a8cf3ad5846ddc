package com.quatatec.cleanking.ui.main.bean;

/** A layout animation for a list, by its resource id. */
public class AnimationItem {

    private final int resourceId;

    public AnimationItem(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
