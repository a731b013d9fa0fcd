package ru.obnera.declaration.feature.certificateorder.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента заказа сертификата.
 */
interface CertificateOrderFragmentProvider : Feature
