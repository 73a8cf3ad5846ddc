package io.current.organism.relect

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ad-material search: it walks an ad object's fields and super classes for the material JSON. */
@RunWith(RobolectricTestRunner::class)
class AdMaterialReflectorTest {

    private class Material(val json: JSONObject)
    private open class Base(val material: Material)
    private class Ad(material: Material, val other: String = "x") : Base(material)
    private class Wrapper(val ad: Ad)

    /** Enters the test's own classes; a JSONObject field with a title is the material. */
    private val matcher = object : IFeatureMatcher<JSONObject> {
        override fun isSkipClass(clsInstance: Class<*>) = clsInstance.enclosingClass != AdMaterialReflectorTest::class.java
        override fun isMatchFeature(instance: Any, clsInstance: Class<*>): JSONObject? =
            clsInstance.declaredFields.firstOrNull { it.type == JSONObject::class.java }
                ?.apply { isAccessible = true }?.get(instance) as JSONObject?
    }

    @Test
    fun theSearchFindsTheMaterialThroughFieldsAndSuperClassesAndReusesItsPath() {
        val searcher = LoopJSONSearcher(AdMaterialReflector.MAX_CSJ_LOOP_LEVEL)
        val first = JSONObject().put("title", "first")
        assertSame(first, searcher.isMatch(Wrapper(Ad(Material(first))), matcher))

        // the path found for Wrapper leads straight to the next one's material
        val second = JSONObject().put("title", "second")
        assertEquals("second", searcher.isMatch(Wrapper(Ad(Material(second))), matcher).getString("title"))
    }

    @Test
    fun theSearchStopsAtItsDepth() {
        val searcher = LoopJSONSearcher(2)
        assertNull(searcher.isMatch(Wrapper(Ad(Material(JSONObject().put("title", "deep")))), matcher))
    }

    @Test
    fun networksWithoutKnownPackagesYieldNothing() {
        // the packages the CSJ and GDT matchers enter are hidden strings here: none is known
        assertNull(AdMaterialReflector.loopSearch("", Wrapper(Ad(Material(JSONObject())))))
        assertNull(AdMaterialReflector.loopSearch("other", Any()))
    }
}
