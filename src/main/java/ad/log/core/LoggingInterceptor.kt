/*
 * Wraps each OkHttp call as an interceptor. It times the call around chain.proceed and copies up
 * to 1 MiB of the response body with peekBody, then returns the response itself. URLs containing
 * any of four fixed substrings return right after the call. Otherwise it strips the HostConfig
 * host from the URL and trims the path at a marker. It then formats request details, which vary
 * with the HTTP method, and formats the response text whole or in pieces; readBody supplies the
 * request body text for one branch.
 */
package ad.log.core

import java.io.IOException
import java.net.URLDecoder
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class LoggingInterceptor : Interceptor {

    @JvmField
    val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8. A null body gives an empty
     * string, and an IOException during writeTo gives a fixed decoded string instead of
     * propagating.
     */
    fun readBody(body: RequestBody?): String {
        return try {
            val buffer = Buffer()
            if (body != null) {
                body.writeTo(buffer)
            } else {
                return ""
            }
            buffer.readUtf8()
        } catch (e: IOException) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val url = request.url
        // The two nanoTime readings bracket only chain.proceed. (t2 - t1) / 1e6 later converts to
        // milliseconds, so 2,500,000 ns becomes 2.5.
        val t1 = System.nanoTime()
        val response = chain.proceed(request)
        val t2 = System.nanoTime()
        // peekBody reads a separate copy of at most 1,048,576 bytes, so the body returned to the
        // caller stays unread; longer bodies appear truncated in this copy.
        val responseBody = response.peekBody(1048576L)
        if (url.toString().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
            url.toString().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
            url.toString().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
            url.toString().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ) {
            return response
        }

        var path = (url.toString().replace(HostConfig.getHost(), ""))
        if (path.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            // substring(0, index) keeps only the text before the first occurrence of the marker.
            val index = path.indexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            path = path.substring(0, index)
        }
        val content = responseBody.string()
        String.format(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            " ",
            request.headers.toString()
        )

        // The method is matched by exact, case-sensitive string equality against two values.
        if (request.method == StringDecoder.decode(byteArrayOf(), byteArrayOf()) ||
            request.method == StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ) {
            if (path.contains(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                // Here request.body is concatenated through its toString, so the body content
                // itself is not read.
                String.format(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + path,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.method,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.body,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + String.format(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        (t2 - t1) / 1e6
                    ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            } else {
                // This branch reads the body through readBody and URL-decodes it with the given
                // charset name.
                String.format(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + path,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.method,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + URLDecoder.decode(
                        readBody(request.body),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + String.format(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        (t2 - t1) / 1e6
                    ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        } else {
            // Every other method's details leave the body out entirely.
            String.format(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + path,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.method,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + String.format(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    (t2 - t1) / 1e6
                ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        if (content.length > 4000) {
            // Body is handled in chunks of 4000 characters
            val chunkCount = content.length / 4000
            // The range 0..chunkCount is inclusive. For 9000 characters, chunkCount is 2, giving
            // pieces [0,4000), [4000,8000) and substring(8000). At exactly 8000 characters, the
            // last piece is empty.
            for (i in 0..chunkCount) {
                val max = 4000 * (i + 1)
                // The final piece uses substring(4000 * i) without an end, so it takes whatever
                // remains, even if that is shorter than 4000.
                if (max >= content.length) {
                    String.format(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + content.substring(4000 * i),
                        " ",
                        " "
                    )
                } else {
                    String.format(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + content.substring(
                            4000 * i,
                            max
                        ),
                        " ",
                        " "
                    )
                }
            }
        } else {
            String.format(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + content,
                " ",
                ""
            )
        }

        // Hands back the original response, whose body was never consumed here.
        return response
    }
}
