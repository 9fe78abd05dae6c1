/*
 * Joins the protocols enabled by default in the default SSL context into one comma-separated
 * string, or returns null if no default context exists.
 */
package store.panda.client.repository

import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext

class TlsProtocolsReader {

    fun getSupportedTlsProtocols(): String? {
        try {
            return SSLContext.getDefault().defaultSSLParameters.protocols.joinToString()
        } catch (e: NoSuchAlgorithmException) {
            return null
        }
    }
}
