package ad.log.core

import retrofit2.Converter

/** The JSON converter of the app's Retrofit services. */
object JsonConverterFactory {
    fun create(): Converter.Factory = GsonConverterFactory.createDefault()
}
