/*
 * Decides hostname verification for the download manager's connections, reading the trusted host
 * list from its config on every call.
 */
package com.code.app.downloader.manager

import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession
import tls.CertificateHostChecker

class TrustedHostnameVerifier(
    val owner: DownloadManagerImpl
) : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean {
        // Hosts matching an entry of the trusted list skip the certificate check
        val whitelist = owner.downloadConfig.trustedHosts
        // Matching ignores case, and a null list counts as no match.
        if (whitelist?.any { it.equals(hostname, ignoreCase = true) } == true) {
            return true
        }
        // Hosts that CertificateHostChecker does not support are rejected outright.
        val verifiable = CertificateHostChecker.isSupportedHost(hostname)
        if (verifiable) {
            try {
                // Only the first peer certificate, the peer's own, is checked; an SSLException
                // while reading the certificates yields false.
                val peerCert = session.peerCertificates[0] as X509Certificate
                return CertificateHostChecker.matches(hostname, peerCert)
            } catch (ignored: SSLException) {
                return false
            }
        }
        return false
    }
}
