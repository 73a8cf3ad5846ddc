package io.current.organism.relect;

/** The material search in a CSJ (Pangle) ad object: methods returning a JSONObject, up to MAX_CSJ_LOOP_LEVEL deep. */
public class CSJAdReflector implements ISourceReflector {
    private final LoopJSONSearcher searcher = new LoopJSONSearcher(AdMaterialReflector.MAX_CSJ_LOOP_LEVEL);
    private final CSJFeatureMatcher matcher = new CSJFeatureMatcher();

    @Override
    public Object loopSearch(Object source) {
        return source == null ? null : searcher.isMatch(source, matcher);
    }
}
