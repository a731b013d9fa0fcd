package ru.obnera.domain.obnera_domain_certificate

/**
 * Ключи переходов к экранам сертификатов.
 */
object CommonDestinationKeys {
    /** Список сертификатов. */
    const val CERTIFICATES_LIST = "CERTIFICATES_LIST"
}
