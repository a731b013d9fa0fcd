// Stand-in for the certificate resolver of the native network client (network_native, behind ApiService):
// it trusts only the certificates pinned for the company's own hosts; this build pins none.
package ru.gardetra.sbis.network_native.apiservice.api.certificate

import java.security.cert.X509Certificate

/** Проверка сертификатов, которым клиент доверяет сверх системных. */
class SSLCertificateResolver(private val pinned: Set<X509Certificate> = emptySet()) {

    /** Сертификат [certificate] закреплён за хостами компании и действует сейчас. */
    fun check(certificate: X509Certificate): Boolean =
        certificate in pinned && runCatching { certificate.checkValidity() }.isSuccess
}
