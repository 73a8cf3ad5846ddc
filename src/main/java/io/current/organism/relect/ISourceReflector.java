package io.current.organism.relect;

/** Searches one ad network's ad object for the ad's material. */
public interface ISourceReflector {
    Object loopSearch(Object source);
}
