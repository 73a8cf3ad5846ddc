/*
 * Provides two path lookup tables built from decoded strings. The first is a string-to-string map
 * made from four PathPair entries through PathMaps. The second maps package-name keys to lists of
 * scan paths and is read only through getScanExtPath. Neither table is cached, so every property
 * read or lookup decodes its strings again, and no state is shared between calls.
 */
package com.quatatec.cleanking.utils

import ad.log.core.ByteStringDecoder
import ad.log.core.PathMaps
import ad.log.core.PathPair

object ScanPathExt {

    /**
     * The property has only a getter, so each read decodes the four pairs again and calls
     * PathMaps.toMap again; callers that need it several times can hold the returned map instead
     * of re-reading it.
     */
    @JvmStatic
    val adExtPath: Map<String, String>
        get() = PathMaps.toMap(
            PathPair.of(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()), ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())),
            PathPair.of(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()), ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())),
            PathPair.of(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()), ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())),
            PathPair.of(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()), ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())))

    /**
     * Returns the extra scan paths registered for the given package, or null if none.
     */
    @JvmStatic
    fun getScanExtPath(packageName: String): List<String>? {
        // initScanExtPath builds the whole table for each query, so one lookup pays for decoding
        // every key, and nothing a caller does to a returned list carries over to the next call.
        val map = initScanExtPath()
        // Returns null when packageName is not a key, and String equality decides matches, so case
        // and surrounding whitespace must agree exactly.
        return map[packageName]
    }

    // Builds a fresh package-name -> scan-path table on every call.
    private fun initScanExtPath(): LinkedHashMap<String, List<String>> {
        // linkedMapOf keeps insertion order, so iteration follows the assignments below; if a key
        // is assigned twice, it keeps its first position but holds the later list.
        val map = linkedMapOf<String, List<String>>()

        // Each packList is a separate mutable ArrayList, so no two keys share one list instance,
        // and a returned list can be changed without touching another key's entry.
        val packList1: MutableList<String> = arrayListOf()

        val packList2: MutableList<String> = arrayListOf()

        val packList3: MutableList<String> = arrayListOf()

        val packList4: MutableList<String> = arrayListOf()

        val packList5: MutableList<String> = arrayListOf()

        val packList6: MutableList<String> = arrayListOf()

        val packList7: MutableList<String> = arrayListOf()

        val packList8: MutableList<String> = arrayListOf()

        val packList9: MutableList<String> = arrayListOf()

        val packList10: MutableList<String> = arrayListOf()

        val packList11: MutableList<String> = arrayListOf()

        val packList12: MutableList<String> = arrayListOf()

        val packList13: MutableList<String> = arrayListOf()

        val packList14: MutableList<String> = arrayListOf()

        val packList15: MutableList<String> = arrayListOf()

        val packList16: MutableList<String> = arrayListOf()

        val packList17: MutableList<String> = arrayListOf()

        val packList18: MutableList<String> = arrayListOf()

        val packList19: MutableList<String> = arrayListOf()

        val packList20: MutableList<String> = arrayListOf()

        val packList21: MutableList<String> = arrayListOf()

        val packList22: MutableList<String> = arrayListOf()

        val packList23: MutableList<String> = arrayListOf()

        // Each key is decoded from a pair of byte arrays through ByteStringDecoder.decode, so the
        // key text exists only after this call runs.
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList1
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList2
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList4
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList3
        map[""] = packList5
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList6
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList7
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList8
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList9
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList10
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList11
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList12
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList13
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList14
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList15
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList16
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList17
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList18
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList19
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList20
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList21
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList22
        map[ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())] = packList23

        // The result is typed as LinkedHashMap, but getScanExtPath only reads from it and never
        // exposes the map itself.
        return map
    }

}
