/*
 * Sends purchase-details actions either to other apps on the device through implicit intents or to
 * screens stacked over the current one in the container given to the constructor. Most screens
 * come from providers fetched from the feature dependency or the domain command provider when the
 * call is made. Each screen is added to the back stack under its own tag, and close pops the top
 * entry. Intent-based calls do nothing when the component has no activity attached.
 */
package ru.gardetra.sbis.showcase.purchasedetails.presentation.router

import android.content.Intent
import android.net.Uri
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.showcase.purchasedetails.contract.PurchaseDetailsDependency
import ru.gardetra.sbis.showcase.purchasedetails.contract.internal.PurchaseDetailsRouter
import ru.gardetra.sbis.showcase.purchasedetails.di.DomainCommandProvider
import ru.gardetra.sbis.viper.arch.router.AbstractPhoneRouter
import ru.obnera.declaration.feature.review_creator.ui.AddReviewParams
import ru.obnera.design_company_adapter.company_widgets.advertising_details.AdvertisingDetailsFragment
import ru.obnera.models.model.OrderFlowParams
import ru.obnera.models.model.advertising.Advertising

/**
 * Роутер деталей покупки: экраны открываются поверх в контейнере [containerId], ссылки - в
 * приложениях устройства.
 */
internal class PurchaseDetailsPhoneRouter(
    androidComponent: AndroidComponent,
    containerId: Int,
    private val dependency: PurchaseDetailsDependency,
    private val domain: DomainCommandProvider
) : AbstractPhoneRouter(androidComponent, containerId), PurchaseDetailsRouter {

    override fun downloadCourseTickets(downloadUrl: String) {
        // The safe call skips the launch when no activity is attached; otherwise the URL goes to
        // whichever app on the device handles ACTION_VIEW for it.
        androidComponent.activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
    }

    override fun shareCourse(shareUrl: String) {
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareUrl)
        // The URL is sent as plain text through a system chooser with no title, so the user picks
        // the receiving app on each share.
        androidComponent.activity?.startActivity(Intent.createChooser(share, null))
    }

    /**
     * Closing is whatever popBackPressed of the base router does with the top back-stack entry.
     */
    override fun close() = popBackPressed()

    /**
     * The provider's get() runs on every call, so a new order flow host fragment is built from
     * params each time this opens.
     */
    override fun openOrderFlow(params: OrderFlowParams) = addFragmentWithBackStack(
        dependency.orderFlow.orderFlowHostFragmentProvider.get().getOrderFlowHostFragment(params),
        containerId,
        tag = ORDER_FLOW_TAG
    )

    /**
     * The payment screen receives resultKey unchanged, so the caller must use the same key to read
     * its result.
     */
    override fun openPayment(paymentUrl: String, resultKey: String) = addFragmentWithBackStack(
        domain.payment.paymentFragmentProvider.get().getPaymentFragment(paymentUrl, resultKey),
        containerId,
        tag = PAYMENT_TAG
    )

    /**
     * The review screen also receives resultKey unchanged, so its result arrives under the key the
     * caller chose.
     */
    override fun openAddReview(params: AddReviewParams, resultKey: String) = addFragmentWithBackStack(
        dependency.addReview.addReviewContentCreatorProvider.get().getAddReviewFragment(params, resultKey),
        containerId,
        tag = ADD_REVIEW_TAG
    )

    /**
     * The advertising screen is built directly from the company widget's creator, not through a
     * dependency provider.
     */
    override fun openAdvertisingDetails(advertising: Advertising) = addFragmentWithBackStack(
        AdvertisingDetailsFragment.Creator(advertising).createFragment(),
        containerId,
        tag = ADVERTISING_TAG
    )

    /**
     * Each screen type has its own tag, so its back-stack entries can be found by name.
     */
    private companion object {
        const val ADD_REVIEW_TAG = "add_review"
        const val ADVERTISING_TAG = "advertising_details"
        const val ORDER_FLOW_TAG = "order_flow"
        const val PAYMENT_TAG = "payment"
    }
}
