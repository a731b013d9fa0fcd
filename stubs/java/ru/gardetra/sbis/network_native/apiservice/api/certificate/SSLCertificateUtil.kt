// Stand-in for the certificate helpers of the native network client (network_native, behind ApiService):
// it reads the X.509 certificate that a WebView SSL error carries.
package ru.gardetra.sbis.network_native.apiservice.api.certificate

import android.net.http.SslCertificate
import java.io.ByteArrayInputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate as JavaX509Certificate

/** Сертификаты SSL. */
object SSLCertificateUtil {

    /** X.509-сертификат из сертификата WebView; null - его нельзя прочитать. */
    @JvmStatic
    fun X509Certificate(certificate: SslCertificate): JavaX509Certificate? {
        val bytes = SslCertificate.saveState(certificate)?.getByteArray("x509-certificate") ?: return null
        return try {
            CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(bytes)) as JavaX509Certificate
        } catch (e: CertificateException) {
            null
        }
    }
}
