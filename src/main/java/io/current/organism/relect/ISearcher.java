package io.current.organism.relect;

/** Finds a value in an object graph with a matcher. */
public interface ISearcher<T> {
    T isMatch(Object object, IFeatureMatcher<T> matcher);
}
