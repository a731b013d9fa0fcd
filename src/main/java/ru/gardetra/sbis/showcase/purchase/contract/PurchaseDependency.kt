package ru.gardetra.sbis.showcase.purchase.contract

import ru.obnera.declaration.feature.certificate_details.ui.CertificateDetailsFragmentProvider
import ru.obnera.declaration.feature.codereader.ui.CodeReaderFragmentProvider
import ru.obnera.declaration.feature.purchasedetails.ui.PurchaseDetailsFragmentProvider
import ru.obnera.declaration.feature.purchasestats.ui.PurchaseStatsFragmentProvider

/**
 * Фичи других модулей, к которым ведут переходы из раздела "Покупки".
 * Сканер кодов и статистика покупок опциональны.
 */
internal class PurchaseDependency(
    val purchaseDetailsFragmentProvider: PurchaseDetailsFragmentProvider,
    val certificateDetailsFragmentProvider: CertificateDetailsFragmentProvider,
    val codeReaderFragmentProvider: CodeReaderFragmentProvider?,
    val purchaseStatsFragmentProvider: PurchaseStatsFragmentProvider?
)
