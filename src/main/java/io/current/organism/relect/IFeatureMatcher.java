package io.current.organism.relect;

/** Tells which classes a search may enter and whether an object of a class holds the wanted value. */
public interface IFeatureMatcher<T> {
    boolean isSkipClass(Class<?> clsInstance);

    T isMatchFeature(Object instance, Class<?> clsInstance) throws Exception;
}
