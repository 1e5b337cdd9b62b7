package tls;

import java.security.cert.X509Certificate;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * Hostname checks for TLS certificates, handed on to OkHttp's hostname verifier.
 */
public final class CertificateHostChecker {

    private CertificateHostChecker() {
    }

    /** Whether the host name can be checked against a certificate (a non-empty ASCII name). */
    public static boolean isSupportedHost(String hostname) {
        if (hostname == null || hostname.isEmpty()) {
            return false;
        }
        for (int i = 0; i < hostname.length(); i++) {
            if (hostname.charAt(i) > 0x7f) {
                return false;
            }
        }
        return true;
    }

    /** Whether the certificate is valid for the host name. */
    public static boolean matches(String hostname, X509Certificate certificate) {
        return OkHostnameVerifier.INSTANCE.verify(hostname, certificate);
    }
}
