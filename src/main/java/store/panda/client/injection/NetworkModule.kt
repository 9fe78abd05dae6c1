/*
 * Builds the networking stack. Gson is configured with the block type adapters. An OkHttpClient
 * gets timeouts, header and error-reporting interceptors. Retrofit combines the two into a
 * PandaApi with RxJava call adapters. Both provideApiService and provideOkHttpClient read the
 * endpoint from preferences and resolve it through ApiUrls, so the two agree only if the stored
 * endpoint does not change between the calls.
 */
package store.panda.client.injection

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import store.panda.client.data.remote.AuthInterceptor
import store.panda.client.data.remote.BasicAuthInterceptor
import store.panda.client.data.remote.PandaApi
import store.panda.client.data.remote.SslClientFactory
import store.panda.client.local.PreferencesStorage
import store.panda.client.repository.LanguageManager
import store.panda.client.repository.TimestampHolder
import store.panda.client.presentation.util.ApiUrls
import store.panda.client.presentation.util.BlockTypeRegistry
import store.panda.client.presentation.util.ImageUrlHelper
import store.panda.client.presentation.util.NetworkErrorReporter
import store.panda.client.presentation.util.SafeGsonConverterFactory

class NetworkModule {

    /**
     * The base URL is resolved once, when this is called, so an endpoint changed in preferences
     * later only applies to a newly built service. SafeGsonConverterFactory receives the error
     * reporter and the shared Gson.
     */
    fun provideApiService(preferencesHelper: PreferencesStorage, exceptionLogger: NetworkErrorReporter, gson: Gson, client: OkHttpClient): PandaApi {
        return Retrofit.Builder()
                .client(client)
                .baseUrl(ApiUrls.getBaseUrl(preferencesHelper.getKeyEndpoint()))
                .addConverterFactory(SafeGsonConverterFactory(exceptionLogger, gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(PandaApi::class.java)
    }

    fun provideOkHttpClient(context: Context,
                            preferencesHelper: PreferencesStorage,
                            exceptionLogger: NetworkErrorReporter,
                            overriddenSplitProvider: TimestampHolder,
                            languageProvider: LanguageManager,
                            unsafeOkHttpClient: SslClientFactory): OkHttpClient {
        // Debug and internal builds use the unsafe client builder with request/response logging
        val clientBuilder: OkHttpClient.Builder = if (("release" == "internal") || ("release" == "debug")) {
            // Falls back to a plain builder when the factory returns null.
            val unsafeBuilder = unsafeOkHttpClient.createUnsafeClientBuilder() ?: OkHttpClient.Builder()
            val loggingInterceptor = c.f.a.d_2.b_2()
            loggingInterceptor.b(false)
            loggingInterceptor.a(c.f.a.b_2.BODY)
            loggingInterceptor.a("OkHttp Request")
            loggingInterceptor.b("OkHttp ReviewEditPostParams")
            unsafeBuilder.addInterceptor(loggingInterceptor.a())
        } else {
            OkHttpClient.Builder()
        }

        // Connect, read and write timeouts are each 20 * 1000 = 20000 ms, which is 20 seconds.
        clientBuilder.connectTimeout((20 * 1000).toLong(), TimeUnit.MILLISECONDS)
        clientBuilder.readTimeout((20 * 1000).toLong(), TimeUnit.MILLISECONDS)
        clientBuilder.writeTimeout((20 * 1000).toLong(), TimeUnit.MILLISECONDS)

        // OkHttp runs interceptors in the order they are added. The header interceptor therefore
        // rewrites the request before any later interceptor sees it, and the error-reporting
        // interceptor sees responses returned through the interceptors added after it.
        clientBuilder.addInterceptor(AuthHeaderInterceptor(preferencesHelper, overriddenSplitProvider, languageProvider))
        clientBuilder.addInterceptor(ExceptionLoggingInterceptor(exceptionLogger))

        clientBuilder.addInterceptor(AuthInterceptor(context))
        clientBuilder.addInterceptor(com.readystatesoftware.chuck.ChuckInterceptor(context))

        // Recomputed here, independently of provideApiService, to decide whether basic auth is
        // added and to configure image URLs.
        val endpoint = preferencesHelper.getKeyEndpoint()
        val baseUrl = ApiUrls.getBaseUrl(endpoint)

        // Basic auth for the dev endpoint in debug and internal builds
        if (baseUrl.startsWith("http://dev-api.example/") && (("release" == "debug") || ("release" == "internal"))) {
            clientBuilder.addInterceptor(BasicAuthInterceptor("<username>", "<password>"))
        }

        // Sets the image URL base as a side effect, so it is only set once a client has been
        // built.
        ImageUrlHelper.setBaseUrl(baseUrl)

        return clientBuilder.build()
    }

    /**
     * Dates are read and written with this single pattern, and the three registry factories decide
     * how their polymorphic types are parsed.
     */
    fun provideGson(typeAdapterFactories: BlockTypeRegistry): Gson {
        return GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                .registerTypeAdapterFactory(typeAdapterFactories.homeBlockAdapter)
                .registerTypeAdapterFactory(typeAdapterFactories.targetScreenAdapter)
                .registerTypeAdapterFactory(typeAdapterFactories.messageAdapter)
                .create()
    }

    internal class ExceptionLoggingInterceptor(private val exceptionLogger: NetworkErrorReporter) : Interceptor {

        /**
         * Passes the response through unchanged and only reports it when the reporter classifies
         * it as a server error. Exceptions thrown by proceed are not caught here.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())

            if (exceptionLogger.isServerError(response)) {
                exceptionLogger.reportServerError(response)
            }

            return response
        }
    }

    class AuthHeaderInterceptor internal constructor(private val preferencesHelper: PreferencesStorage,
                                                     private val overriddenSplitProvider: TimestampHolder,
                                                     private val languageProvider: LanguageManager) : Interceptor {

        /**
         * Adds auth headers only when a token is stored. The Locale, os and App-Version headers
         * are added on every request.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            val authToken = preferencesHelper.getToken()
            val splitOverride = overriddenSplitProvider.timestamp

            val builder = original.newBuilder()
            timber.log.Timber.tag("OkHttp").d("Auth-Token present: %s", !TextUtils.isEmpty(authToken))

            if (!TextUtils.isEmpty(authToken)) {
                // header replaces any existing value for that name. method keeps the original HTTP
                // method and body on the rebuilt request.
                builder.header("Content-Type", "application/json")
                        .header("Auth-Token", authToken)
                        .method(original.method(), original.body())
                // Sent only together with an auth token and only when the stored timestamp is
                // positive, so 0 or a negative value omits the header.
                if (splitOverride > 0)
                    builder.addHeader("splitOverride", splitOverride.toString())
            }
            // addHeader appends instead of replacing, so a request that already carries these
            // headers ends up with two values.
            builder.addHeader("Locale", languageProvider.getCurrentLanguage().code)
            builder.addHeader("os", "android")
            builder.addHeader("App-Version", "1.41.1.8503")

            return chain.proceed(builder.build())
        }
    }
}
