package store.panda.client.data.remote;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Builds OkHttp clients for debug and internal builds that accept any server certificate and host
 * name (test servers with self-signed certificates). Release builds never use it.
 */
public class SslClientFactory {

    /**
     * A builder that trusts every certificate, or null when no TLS context can be set up.
     */
    public OkHttpClient.Builder createUnsafeClientBuilder() {
        try {
            final X509TrustManager trustAll = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustAll}, new SecureRandom());
            final SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            final HostnameVerifier anyHost = (hostname, session) -> true;
            return new OkHttpClient.Builder()
                    .sslSocketFactory(socketFactory, trustAll)
                    .hostnameVerifier(anyHost);
        } catch (Exception e) {
            timber.log.Timber.e(e);
            return null;
        }
    }
}
