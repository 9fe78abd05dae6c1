/*
 * Generic response envelope that Gson fills from the JSON keys code, error and data. data may be
 * null, and the companion holds the named code values callers compare code against.
 */
package store.panda.client.data.model

import com.google.gson.annotations.SerializedName

open class ApiResponse<out T>(@field:SerializedName(KEY_CODE) val code: Int, @SerializedName("error") val error: String, @SerializedName("data") val data: T?) {
    companion object {
        /**
         * KEY_CODE is a constant, so the annotation on code and any other use of that JSON key
         * share one spelling.
         */
        const val KEY_CODE = "code"
        const val ERROR_CODE_EMPTY_CART = 105
        const val ERROR_CODE_NO_POINTS = 103
        const val ERROR_CODE_CART_CHANGED = 101
        const val ERROR_CODE_WRONG_PAYMENT = 104
        const val ERROR_CODE_LIMIT_OF_POINTS = 106
        const val ERROR_CODE_WRONG_ORDER = 102
        const val ERROR_CODE_WRONG_DATA = 0
        const val ERROR_CODE_EMAIL_ALREADY_IN_USE = 200
        const val ERROR_CODE_PHONE_ALREADY_IN_USE = 201
        const val ERROR_CODE_PHONE_AND_EMAIL_ALREADY_IN_USE = 202
        const val ERROR_STREAM_DOES_NOT_EXIST = 301
        const val ERROR_OUT_OF_GOODS = 400
        const val ERROR_ORDER_DECLINE = 700
    }
}
