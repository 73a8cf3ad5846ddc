package ad.log.core

import nu.vellania.catalyst.base.track.ThinkTrackUtils

import org.json.JSONObject

fun trackEventWithValues(first: String, second: String) {
    val jsonOBj = JSONObject();
    jsonOBj.put(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )
    jsonOBj.put(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        first
    )
    jsonOBj.put(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        second
    )
    ThinkTrackUtils.trackEvent(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        jsonOBj
    )
}

fun trackEventWithPairs(vararg data: String) {
    val jsonOBj = JSONObject();
    jsonOBj.put(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )
    val dataArr = data.toList()
    for (i in 0..dataArr.size - 1 step 2)
        jsonOBj.put(dataArr[i], dataArr[i + 1])
    ThinkTrackUtils.trackEvent(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        jsonOBj
    )
}

fun trackEventWithArgs(first: String, second: String) {
    val jsonOBj = JSONObject();
    jsonOBj.put(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )
    jsonOBj.put(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        first
    )
    jsonOBj.put(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        second
    )
    ThinkTrackUtils.trackEvent(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        jsonOBj
    )
}

fun trackEventWithParams(first: String, second: String) {
    val jsonOBj = JSONObject();
    jsonOBj.put(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )
    jsonOBj.put(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        first
    )
    jsonOBj.put(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        second
    )
    ThinkTrackUtils.trackEvent(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        jsonOBj
    )
}
