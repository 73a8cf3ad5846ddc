/*
 * Turns app and ad lifecycle calls into analytics events. Each public track method packs its
 * arguments into a JSONObject, using keys produced by StringDecoder.decode, and passes it with a
 * decoded event name to the trackEvent(String, JSONObject?) overload, which forwards to
 * ThinkingReporter.trackEventWithProps. Two further trackEvent overloads take flat key/value
 * sequences, pair them into a JSONObject and reach the same sink while catching any exception on
 * the way. The object keeps no mutable state, so calls need no particular order, except that
 * trackLaunchLog first asks ThinkingReporter.isNewDay whether to send anything.
 */
package nu.vellania.catalyst.base.track

import ad.log.core.StringDecoder
import ad.log.core.ThinkingReporter
import org.json.JSONException
import org.json.JSONObject

object ThinkTrackUtils {

    /**
     * Decoded once, when the object is first initialized, rather than on every call.
     */
    private val TAG = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Sends one click event with up to nine fields: third_ad_platform, realAdPos, ad_unit_id,
     * ad_type, ad_placement_name, innerAdPos, the ecpm as a number, ad_app_name and entrance.
     * Unlike trackAdClose, it accepts a null ad_ecpm and leaves the ecpm field out entirely when
     * it has no text, instead of sending 0.0.
     */
    @JvmStatic
    fun trackAdClick(
        ad_type: String,
        innerAdPos: String,
        ad_ecpm: String?,
        ad_placement_name: String,
        realAdPos: String,
        ad_unit_id: String,
        third_ad_platform: String,
        ad_app_name: String?,
        entrance: String = ""
    ) {
        // apply returns the filled JSONObject itself, so run receives it as this, and
        // trackEvent(name, this) binds to the JSONObject? overload because this is statically a
        // JSONObject, not a String.
        JSONObject().apply {
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), third_ad_platform
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), realAdPos
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_unit_id
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_type
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_placement_name
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), innerAdPos
            )
            if (!(ad_ecpm == null || ad_ecpm.isEmpty())) {
                put(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), ad_ecpm.toDoubleOrNull() ?: 0.0
                )
            }
            // ad_app_name may be null, and org.json's put with a null value stores nothing under
            // that key, so a null name makes the field absent rather than a JSON null.
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_app_name
            )

            // entrance defaults to "", so callers who omit it still produce this key with an empty
            // string value.
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), entrance
            )
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }.run {
            // The event name is decoded anew on every call and paired with the finished object.
            trackEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), this)
        }
        val sb = StringBuilder()
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_type)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(third_ad_platform)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(realAdPos)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_unit_id)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_placement_name)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(innerAdPos)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )).append(
                ad_ecpm
            ).append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_app_name)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(entrance)
    }

    /**
     * Sends a close event with the same fields as trackAdClick minus entrance. Here ad_ecpm is
     * non-null and the ecpm field is always written, so an empty or non-numeric value arrives as
     * 0.0 rather than being left out.
     */
    @JvmStatic
    fun trackAdClose(
        ad_type: String,
        innerAdPos: String,
        ad_ecpm: String,
        ad_placement_name: String,
        realAdPos: String,
        ad_unit_id: String,
        third_ad_platform: String,
        ad_app_name: String?
    ) {
        JSONObject().apply {
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), third_ad_platform
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), realAdPos
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_unit_id
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_type
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_placement_name
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), innerAdPos
            )
            // The ecpm field is always written. For example, "2" becomes 2.0 and "" or "n/a"
            // become 0.0, while text parsing to NaN or infinity makes put throw a JSONException.
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_ecpm.toDoubleOrNull() ?: 0.0
            )
            // A null ad_app_name adds no key, as org.json drops null values.
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_app_name
            )
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }.run {
            trackEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf())
                , this)
        }
        val sb = StringBuilder()
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_type)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(third_ad_platform)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(realAdPos)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_unit_id)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_placement_name)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(innerAdPos)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )).append(
                ad_ecpm
            ).append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_app_name)
    }

    /**
     * Sends an event that names the ad by third_ad_id instead of realAdPos and ad_unit_id, and can
     * carry four optional descriptive fields. ad_app_name and the four optional parameters are
     * nullable, so the payload holds between six and eleven fields depending on which of them are
     * null.
     */
    @JvmStatic
    fun trackAdDevInfo(
        ad_type: String,
        innerAdPos: String,
        ad_ecpm: String,
        ad_placement_name: String,
        third_ad_id: String,
        third_ad_platform: String,
        ad_app_name: String?,
        ad_developer_name: String? = null,
        ad_package_name: String? = null,
        ad_app_desc: String? = null,
        ad_app_title: String? = null
    ) {
        JSONObject().apply {
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), third_ad_platform
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), third_ad_id
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_type
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_placement_name
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), innerAdPos
            )
            // ecpm follows the same parse rule as in trackAdClose: a non-numeric value becomes
            // 0.0, and a value parsing to NaN or infinity throws a JSONException.
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_ecpm.toDoubleOrNull() ?: 0.0
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_app_name
            )
            // This and the next three fields default to null, so a caller passing only the seven
            // required arguments adds none of these four keys.
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_developer_name
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_package_name
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_app_desc
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_app_title
            )
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }.run {
            trackEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), this)
        }
        val sb = StringBuilder()
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_type)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(third_ad_platform)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(third_ad_id)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_placement_name)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(innerAdPos)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_ecpm)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_app_name)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_app_name)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_developer_name)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_package_name)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_app_desc)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_app_title)
    }

    /**
     * Sends a request event with just four fields, all non-null, so each key is present on every
     * call.
     */
    @JvmStatic
    fun trackAdRequest(
        ad_type: String,
        innerAdPos: String,
        ad_placement_name: String,
        realAdPos: String
    ) {
        JSONObject().apply {
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_type
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_placement_name
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), innerAdPos
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), realAdPos
            )
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }.run {
            trackEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), this)
        }
        val sb = StringBuilder()
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_type)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(realAdPos)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_placement_name)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(innerAdPos)
    }

    /**
     * Sends a fill-result event. realAdPos, ad_unit_id and third_ad_platform are nullable, and
     * each null one simply adds no key, so a failed fill with no chosen source can still be
     * reported with the remaining fields.
     */
    @JvmStatic
    fun trackAdResponse(
        ad_type: String,
        innerAdPos: String,
        ad_placement_name: String,
        realAdPos: String?,
        ad_unit_id: String?,
        third_ad_platform: String?,
        is_filled_success: Boolean,
        error_detail_code: Int? = 0,
        error_detail_info: String? = null
    ) {
        JSONObject().apply {
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), third_ad_platform
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), realAdPos
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_type
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_placement_name
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), innerAdPos
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_unit_id
            )
            // is_filled_success is stored as a JSON boolean, not as text.
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), is_filled_success
            )
            // The code is always stored as a string through Kotlin's null-safe toString. The
            // default 0 becomes "0", 404 becomes "404", and an explicit null becomes the
            // four-letter string "null", so this key is present on every call and never holds a
            // JSON number.
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), error_detail_code.toString()
            )
            // error_detail_info defaults to null, in which case the key is left out.
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), error_detail_info
            )
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }.run {
            trackEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), this)
        }
        val sb = StringBuilder()
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_type)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(third_ad_platform)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(realAdPos)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_unit_id)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_placement_name)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(innerAdPos)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(is_filled_success)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(error_detail_code)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(error_detail_info)
    }

    /**
     * Sends a show event whose JSON payload carries eight fields: third_ad_platform, realAdPos,
     * ad_unit_id, ad_type, ad_placement_name, innerAdPos, segment_id and the ecpm as a number. The
     * trailing count parameters default to 0 and entrance defaults to "", so callers may omit
     * them.
     */
    @JvmStatic
    fun trackAdShow(
        ad_type: String,
        innerAdPos: String,
        ad_ecpm: String,
        ad_placement_name: String,
        realAdPos: String,
        ad_unit_id: String,
        third_ad_platform: String,
        ad_app_name: String?,
        segment_id: String,
        todayTypeShowCount: Int = 0,
        totalTypeShowCount: Int = 0,
        todayPosIdShowCount: Int = 0,
        totalPosIdShowCount: Int = 0,
        entrance: String = ""
    ) {
        val adEvent = JSONObject().apply {
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), third_ad_platform
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), realAdPos
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_unit_id
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_type
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_placement_name
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), innerAdPos
            )
            // segment_id is non-null, so this key is written on every show event.
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), segment_id
            )
            // Same ecpm rule as trackAdClose: text that does not parse becomes 0.0, and NaN or
            // infinity throws a JSONException.
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_ecpm.toDoubleOrNull() ?: 0.0
            )
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }.run {
            trackEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), this)
        }
        val eventValue = StringBuilder()
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_type)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(third_ad_platform)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(realAdPos)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_unit_id)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_placement_name)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(innerAdPos)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )).append(
                ad_ecpm
            ).append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(segment_id)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_app_name)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(todayTypeShowCount)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(totalTypeShowCount)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(todayPosIdShowCount)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(totalPosIdShowCount)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(entrance)
    }

    /**
     * Takes the same parameters and builds the same field layout as trackAdResponse, including the
     * nullable source fields and the string error code. Only its event-name argument is supplied
     * separately, so a change to one method's fields needs the same change in the other to keep
     * the two payloads aligned.
     */
    @JvmStatic
    fun trackAdSourceLoadFail(
        ad_type: String,
        innerAdPos: String,
        ad_placement_name: String,
        realAdPos: String?,
        ad_unit_id: String?,
        third_ad_platform: String?,
        is_filled_success: Boolean,
        error_detail_code: Int? = 0,
        error_detail_info: String? = null
    ) {
        JSONObject().apply {
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), third_ad_platform
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), realAdPos
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_type
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_placement_name
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), innerAdPos
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ad_unit_id
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), is_filled_success
            )
            // As in trackAdResponse, the code always arrives as a string, with an explicit null
            // becoming "null".
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), error_detail_code.toString()
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), error_detail_info
            )
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }.run {
            trackEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), this)
        }
        val eventValue = StringBuilder()
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_type)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(third_ad_platform)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(realAdPos)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_unit_id)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(ad_placement_name)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(innerAdPos)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(is_filled_success)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(error_detail_code)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(error_detail_info)
    }

    /**
     * Accepts alternating keys and values, such as trackEvent("e", "k1", "v1", "k2", "v2"), and
     * sends them as one JSONObject. A call with only the event name resolves to the
     * single-argument trackEvent overload instead, because Kotlin prefers a non-vararg candidate,
     * so that call never builds an empty object.
     */
    @JvmStatic
    fun trackEvent(event: String, vararg keyAndValues: String) {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        StringBuilder()
            .append(event)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(keyAndValues.toList())
            .toString()
        // toMutableList makes a new list, so the padding below never touches the caller's array.
        val list: MutableList<String?> = keyAndValues.toMutableList()
        // An odd count means the last key has no value, so an empty string is added as its value.
        // For example, ("a", "1", "b") becomes {"a":"1","b":""}.
        if (list.size % 2 != 0) {
            list.add("")
        }

        // The try also wraps the forwarding call, so an exception raised inside
        // ThinkingReporter.trackEventWithProps is absorbed here as well, unlike in the builder
        // methods above.
        try {
            val obj = JSONObject()

            // The loop visits even indexes only, and after the padding i + 1 is always in bounds.
            // An empty argument list gives the empty range 0..-1, so an object with no fields is
            // sent. A repeated key keeps its last value, so ("k", "1", "k", "2") yields {"k":"2"}.
            for (i in 0..list.size - 1 step 2) {
                obj.put(list[i], list[i + 1])
            }

            trackEvent(event, obj)
        } catch (e: Exception) {
            // tracking failures are ignored
        }
    }

    //保存打开记录
    @JvmStatic
    fun trackLaunchLog(property_name: String, property_state: String? = null) {
        // The current wall-clock time in milliseconds is what isNewDay is asked about.
        val data = System.currentTimeMillis()
        // The launch event is sent only when ThinkingReporter.isNewDay returns true for the
        // current time. On every other call the method returns early and sends nothing.
        if (!ThinkingReporter.isNewDay(data)) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            return
        } else {
            // Two fields: property_name always, and property_state only when it is non-null, since
            // a null value adds no key.
            val json = JSONObject().apply {
                put(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), property_name
                )
                put(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), property_state
                )
            }.run {
                trackEvent(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), this)
            }
            StringBuilder()
                .append(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
                .append(property_name)
                .append(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
                .append(property_state)
                .toString()
        }
    }


    /**
     * Sends a two-field event of property_name and an optional property_state. trackTABEvent,
     * trackWallpaperEvent and trackWidgetEvent build the same shape, and each passes its own
     * decoded event name. A null property_state, the default, leaves that key out.
     */
    @JvmStatic
    fun trackNotifyEvent(property_name: String, property_state: String? = null) {
        JSONObject().apply {
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), property_name
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), property_state
            )
        }.run {
            trackEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), this)
        }
        StringBuilder()
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(property_name)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(property_state)
            .toString()
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun trackPageViewStart(page_id: String, entrance: String) {
        JSONObject().apply {
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), page_id
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), entrance
            )
        }.run {
            trackEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), this)
        }
        StringBuilder()
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(page_id)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(entrance)
            .toString()
    }

    /**
     * Mirror of trackPageViewStart with the same two always-present fields. Nothing here checks
     * that a matching start was sent before it.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun trackPageViewEnd(page_id: String, entrance: String) {
        JSONObject().apply {
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), page_id
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), entrance
            )
        }.run {
            trackEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), this)
        }
        StringBuilder()
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(page_id)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(entrance)
            .toString()
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun trackTABEvent(property_name: String, property_state: String? = null) {
        JSONObject().apply {
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), property_name
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), property_state
            )
        }.run {
            trackEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), this)
        }
        StringBuilder()
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(property_name)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(property_state)
            .toString()
    }

    /**
     * Two-field property event as in trackNotifyEvent. A null property_state, the default, adds no
     * key.
     */
    @JvmStatic
    fun trackWallpaperEvent(property_name: String, property_state: String? = null) {
        JSONObject().apply {
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), property_name
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), property_state
            )
        }.run {
            trackEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), this)
        }
        StringBuilder()
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(property_name)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(property_state)
            .toString()
    }

    /**
     * Two-field property event as in trackNotifyEvent, with the same rule for a null
     * property_state.
     */
    @JvmStatic
    fun trackWidgetEvent(property_name: String, property_state: String? = null) {
        JSONObject().apply {
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), property_name
            )
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), property_state
            )
        }.run {
            trackEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), this)
        }
        StringBuilder()
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(property_name)
            .append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .append(property_state)
            .toString()
    }

    /**
     * Sends a single numeric field. num is stored as a JSON integer, so any Int, including 0 and
     * negative values, is accepted.
     */
    @JvmStatic
    fun trackPingPongEvent(num: Int) {
        JSONObject().apply {
            // The Int overload of put is used, so the value arrives as a number rather than text.
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), num
            )
            StringBuilder()
                .append(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
                .append(num)
        }.run {
            trackEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), this)
        }
    }

    /**
     * Pairs an alternating key/value list into a JSONObject, such as ["n", 3, "ok", true] giving
     * {"n":3,"ok":true}. Unlike the vararg overload it pads the caller's own list, so an
     * odd-length list passed in gains a trailing "" that the caller will see afterwards.
     */
    @JvmStatic
    fun trackEvent(event: String, list: MutableList<Any?>) {
        // An odd size gets an empty string as the value for the last key, the same padding rule as
        // the vararg overload.
        if (list.size % 2 != 0) {
            list.add("")
        }

        // Any exception, from a value JSONObject rejects or from the forwarding call, is caught
        // here, so this overload never throws to its caller.
        try {
            val obj = JSONObject()

            // Keys go through toString, so a null key becomes "null" and 5 becomes "5". Values are
            // stored as given, and a null value adds no key. As in the vararg overload, a repeated
            // key keeps the value of its last pair.
            for (i in 0..list.size - 1 step 2) {
                obj.put(list[i].toString(), list[i + 1])
            }

            trackEvent(event, obj)
        } catch (e: Exception) {
            // tracking failures are ignored
        }
    }

    /**
     * The single sink for every JSON-building method above. The object and a possibly null
     * eventObject are handed to ThinkingReporter.trackEventWithProps as they are, with no copy or
     * check here.
     */
    @JvmStatic
    fun trackEvent(eventName: String, eventObject: JSONObject?) {
        ThinkingReporter.trackEventWithProps(eventName, eventObject)
    }

    /**
     * Sends an event with no properties, and no JSONObject is built for it.
     */
    @JvmStatic
    fun trackEvent(eventName: String) {
        ThinkingReporter.trackEvent(eventName)
    }
}
