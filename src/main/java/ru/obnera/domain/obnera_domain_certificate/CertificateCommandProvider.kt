package ru.obnera.domain.obnera_domain_certificate

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд сертификатов.
 */
interface CertificateCommandProvider : Feature
