package ru.gardetra.sbis.business.business_decl.receipt

import ru.gardetra.sbis.video_monitoring_decl.VideoMonitoringFeature

/** Зависимости модуля чеков. */
interface ReceiptDependency {

    val featureConfiguration: ReceiptFeatureConfiguration

    val receiptSource: ReceiptSource

    /** Видеонаблюдение точки продаж, null - модуля нет. */
    val videoMonitoringFeature: VideoMonitoringFeature?
}
