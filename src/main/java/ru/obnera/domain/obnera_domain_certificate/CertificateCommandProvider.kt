package ru.obnera.domain.obnera_domain_certificate

import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.obnera.domain.obnera_domain_certificate.command.CertificateCommandWrapper
import ru.obnera.domain.obnera_domain_certificate.command.CertificateListFilter

/**
 * Провайдер команд сертификатов.
 */
interface CertificateCommandProvider : Feature {

    /** Команды сертификатов. */
    val wrapper: CertificateCommandWrapper

    /** Новый фильтр списка сертификатов. */
    val filter: CertificateListFilter get() = CertificateListFilter()
}
