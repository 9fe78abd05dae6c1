/*
 * Exception whose message sums up a failed response as comma-separated fields: type, status code,
 * HTTP method, URL, and info when it is given.
 */
package store.panda.client.presentation.util

import okhttp3.Response

class ServerErrorReport(private val response: Response, private val info: String? = null) : Exception(
        listOfNotNull(
                "type: error_5xx",
                "code: " + response.code(),
                "method: " + response.request().method(),
                "path: " + response.request().url(),
                if (info != null) "info: " + info else null
        ).joinToString()) {

    /**
     * equals and hashCode both use only response and info; the message is derived from these two.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ServerErrorReport) return false

        if (response != other.response) return false
        if (info != other.info) return false

        return true
    }
    
    override fun hashCode(): Int {
        var result = response.hashCode()
        result = 31 * result + (info?.hashCode() ?: 0)
        return result
    }

    /**
     * Replaces Throwable's default text, which would show the class name and the message.
     */
    override fun toString(): String {
        return "ExceptionReport(response=$response, info=$info)"
    }
}
