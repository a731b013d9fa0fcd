package ru.obnera.declaration.feature.certificate_details.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента карточки сертификата.
 */
interface CertificateDetailsFragmentProvider : Feature
