package ru.gardetra.sbis.showcase.purchasedetails.contract

import ru.gardetra.sbis.showcase.purchasedetails.AddReviewFeatureProviderImpl
import ru.gardetra.sbis.showcase.purchasedetails.CatalogItemsFeatureProviderImpl
import ru.gardetra.sbis.showcase.purchasedetails.DependencyHolderImpl
import ru.gardetra.sbis.showcase.purchasedetails.GlobalInformerInterfaceImpl
import ru.gardetra.sbis.showcase.purchasedetails.OrderFlowFeatureProviderImpl
import ru.gardetra.sbis.showcase.purchasedetails.PurchaseDetailsPlugin
import ru.gardetra.sbis.showcase.purchasedetails.QueueDetailsFeatureProviderImpl
import ru.gardetra.sbis.showcase.purchasedetails.ReviewProviderImpl
import ru.gardetra.sbis.showcase.purchasedetails.WebViewFeatureProviderImpl

/**
 * Экраны и сервисы других модулей, к которым ведёт детализация покупки.
 *
 * @property companies карточки компаний; null, если их никто не предоставил.
 */
internal class PurchaseDetailsDependency(
    val customizationOptions: PurchaseDetailsPlugin.PurchaseDetailsCustomizationOptions,
    val catalogItems: CatalogItemsFeatureProviderImpl,
    val orderFlow: OrderFlowFeatureProviderImpl,
    val queueDetails: QueueDetailsFeatureProviderImpl,
    val addReview: AddReviewFeatureProviderImpl,
    val webView: WebViewFeatureProviderImpl,
    val reviewProvider: ReviewProviderImpl,
    val globalInformer: GlobalInformerInterfaceImpl,
    val companies: DependencyHolderImpl?
)
