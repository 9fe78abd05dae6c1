/*
 * A Retrofit converter factory that hands request encoding to a GsonConverterFactory and parses
 * responses itself with the given Gson. It reports the message of any parsing exception to
 * NetworkErrorReporter and then rethrows it, so callers still see the original exception.
 */
package store.panda.client.presentation.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody

class SafeGsonConverterFactory(private val exceptionLogger: NetworkErrorReporter,
                               private val gson: Gson,
                               private val factory: GsonConverterFactory =
                               GsonConverterFactory.create(gson)) : Converter.Factory() {

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>,
                                      methodAnnotations: Array<Annotation>,
                                      retrofit: Retrofit): Converter<*, RequestBody>? = factory.requestBodyConverter(
            type, parameterAnnotations,
            methodAnnotations, retrofit)

    /**
     * This never returns null, so it claims every response type and the delegate's response
     * converter is never used.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>,
                                       retrofit: Retrofit) = object : Converter<ResponseBody, Any> {
        override fun convert(value: ResponseBody): Any {
            // use closes the response body on both the success path and the failure path.
            value.use {
                try {
                    val adapter = gson.getAdapter(TypeToken.get(type))
                    return adapter.read(gson.newJsonReader(value.charStream()))
                } catch (e: Exception) {
                    // An exception with a null message is rethrown without being reported.
                    e.message?.let { exceptionLogger.reportParsingError(it) }
                    throw e
                }
            }
        }
    }

}
