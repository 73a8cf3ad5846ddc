package io.current.organism.relect;

/** The material search in a GDT ad object: JSONObject fields, up to MAX_GDT_LOOP_LEVEL deep. */
public class GDTAdReflector implements ISourceReflector {
    private final LoopJSONSearcher searcher = new LoopJSONSearcher(AdMaterialReflector.MAX_GDT_LOOP_LEVEL);
    private final GDTFeatureMatcher matcher = new GDTFeatureMatcher();

    @Override
    public Object loopSearch(Object source) {
        return source == null ? null : searcher.isMatch(source, matcher);
    }
}
