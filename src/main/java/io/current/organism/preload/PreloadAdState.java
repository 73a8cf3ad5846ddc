package io.current.organism.preload;

/** Where a holder's ad is: not started, SDK not ready, loading, loaded, destroyed. */
public enum PreloadAdState {
    Init, UN_INIT, Loading, Success, Destroy
}
