package io.current.organism.listener;

/** Told when the ad of a holder is clicked. */
public interface OnAdClickEvent {
    void onAdClick();
}
