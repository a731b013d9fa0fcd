package ru.obnera.declaration.feature.user_certificates.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента сертификатов пользователя.
 */
interface UserCertificatesFragmentProvider : Feature
