/*
 * Turns a Throwable, usually from a Retrofit call, into an ApiResponse, and never returns null. An
 * HTTP error's body is parsed with one Gson built in the static block, where the body's "code"
 * field chooses the subclass. Any other error, or any failure while reading or parsing, yields a
 * RegistrationError holding Integer.MAX_VALUE and AppConstants.pendingTag.
 */
package store.panda.client.presentation.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.ResponseBody;

import timber.log.Timber;

import retrofit2.adapter.rxjava.HttpException;

import store.panda.client.data.model.ApiResponse;
import store.panda.client.data.model.ErrorResponse;
import store.panda.client.data.model.PointsLimitError;
import store.panda.client.data.model.RegistrationError;
import store.panda.client.data.remote.RuntimeTypeAdapterFactory;

public class ApiErrorParser {

    /**
     * Assigned once in the static block and shared by every parseError call.
     */
    private static Gson gson;

    static {
        final GsonBuilder builder = new GsonBuilder();
        // The body's "code" field picks the subtype. "106" maps to PointsLimitError and "700" to
        // ErrorResponse, both registered as strings.
        final RuntimeTypeAdapterFactory<ApiResponse> adapterFactory =
                RuntimeTypeAdapterFactory.of(ApiResponse.class, RegistrationError.class, "code");
        adapterFactory.registerSubtype(PointsLimitError.class, String.valueOf(106));
        adapterFactory.registerSubtype(ErrorResponse.class, String.valueOf(700));
        builder.registerTypeAdapterFactory(adapterFactory);
        gson = builder.create();
    }

    public static ApiResponse parseError(Throwable error) {
        // Every error is logged first, including those that end in the fallback.
        Timber.e(error);
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            // errorBody() can be null; the exception that body.string() then throws is caught
            // below and leads to the fallback.
            final ResponseBody body = httpException.response().errorBody();
            try {
                // string() reads the whole body, and an OkHttp body can be read only once.
                final ApiResponse response = gson.fromJson(body.string(), ApiResponse.class);
                // Gson returns null for an empty body, which also takes the fallback.
                return response != null ? response : new RegistrationError(Integer.MAX_VALUE, AppConstants.pendingTag);
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        return new RegistrationError(Integer.MAX_VALUE, AppConstants.pendingTag);
    }

}
