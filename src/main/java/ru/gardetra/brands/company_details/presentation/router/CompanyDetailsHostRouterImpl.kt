/*
 * Routes from the brand company page. Most targets are created by fragment providers from the
 * module component and pushed with showScreenOnTop into containerId, each under a fixed tag. The
 * About screen instead goes inside the page through BaseCompanyDetailsHostFragment.showContent.
 * Results for the main screen are posted to the page's parent fragment manager under RESULT_KEY.
 * The queue flow registers a result listener before it opens the list, so a specialist picked
 * there opens details on top.
 */
package ru.gardetra.brands.company_details.presentation.router

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.brands.company_details.contract.CompanyDetailsHostResult
import ru.gardetra.brands.company_details.contract.internal.CompanyDetailsHostRouter
import ru.gardetra.brands.company_details.di.CompanyDetailsHostComponent
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.obnera.company_details_host.BaseCompanyDetailsHostPlugin
import ru.obnera.company_details_host.presentation.view.BaseCompanyDetailsHostFragment
import ru.obnera.declaration.feature.company_chain_chooser.ui.CompanyChainChooserParams
import ru.obnera.declaration.feature.company_details_about.CompanyDetailsAboutParams
import ru.obnera.declaration.feature.discount_card_details.ui.DiscountCardDetailsParams
import ru.obnera.declaration.feature.reviewlist.ui.ReviewListParams
import ru.obnera.models.model.CatalogParams
import ru.obnera.models.model.Company
import ru.obnera.models.model.OrderFlowParams
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.company_config.CompanyWidgetSettings
import ru.gardetra.sbis.queue_list_decl.QueueDetailsParams
import ru.gardetra.sbis.queue_list_decl.QueueListParams
import ru.gardetra.sbis.queue_list_decl.models.Queue
import ru.gardetra.sbis.viper.arch.router.showScreenOnTop

/**
 * Роутер страницы компании бренда: экраны открываются поверх вкладок в контейнере приложения,
 * результат для главного экрана передаётся в менеджер фрагментов, где лежит страница.
 */
internal class CompanyDetailsHostRouterImpl(
    private val androidComponent: AndroidComponent,
    private val component: CompanyDetailsHostComponent
) : CompanyDetailsHostRouter {

    /**
     * Throws through !! when the Android component has no fragment. The result is stored in the
     * bundle under the same key as the request, and either argument may be null, for example a
     * button press with no catalog.
     */
    override fun setFragmentResult(catalogParams: CatalogParams?, buttonType: CompanyWidgetSettings?) {
        androidComponent.getFragment()!!.parentFragmentManager.setFragmentResult(
            RESULT_KEY, bundleOf(RESULT_KEY to CompanyDetailsHostResult(catalogParams, buttonType))
        )
    }

    /**
     * The chooser fragment comes from the module component's provider and opens on top under the
     * tag company_chain_chooser.
     */
    override fun showCompanyChainChooser(params: CompanyChainChooserParams) =
        open(component.companyChainChooserFragmentProvider.getCompanyChainChooserFragment(params), "company_chain_chooser")

    /**
     * Requires the current fragment to be a BaseCompanyDetailsHostFragment, otherwise the cast
     * throws; the About fragment replaces page content instead of opening in the container.
     */
    override fun showAboutFragment(params: CompanyDetailsAboutParams) {
        (androidComponent.getFragment() as BaseCompanyDetailsHostFragment<*, *, *>)
            .showContent(component.companyDetailsAboutFragmentProvider.getCompanyDetailsAboutFragment(params))
    }

    /**
     * The review list always opens with a back button and is limited to the given social group.
     */
    override fun toReviews(socialGroupUuid: UUID) = open(
        component.reviewListFragmentProvider.getReviewListFragment(
            ReviewListParams(hasBackButton = true, socialGroupUuid = socialGroupUuid)
        ),
        "review_list"
    )

    /**
     * Wraps the card id in DiscountCardDetailsParams.
     */
    override fun toDiscountCard(cardId: String) = open(
        component.discountCardDetailsFragmentProvider.getDiscountCardDetailsFragment(DiscountCardDetailsParams(cardId)),
        "discount_card_details"
    )

    override fun toOrderFlow(params: OrderFlowParams) =
        open(component.orderFlowHostFragmentProvider.getOrderFlowHostFragment(params), "order_flow")

    /** Список специалистов поверх вкладок; выбранный специалист открывается над списком. */
    override fun toQueueList(company: Company) {
        // Without a current page fragment, neither the listener nor the list is set up.
        val page = androidComponent.getFragment() ?: return
        // The page is the lifecycle owner, so the listener is removed when the page is destroyed,
        // and a second call replaces the listener for this key. The key matches the dataResultKey
        // passed to the list below.
        androidComponent.supportFragmentManager.setFragmentResultListener(QUEUE_RESULT_KEY, page) { key, bundle ->
            @Suppress("DEPRECATION")
            val queue = bundle.getParcelable<Queue>(key) ?: return@setFragmentResultListener
            // A bundle without a Queue under the key is ignored. isOrderAvailable is true only
            // when the company's order flow types include BEAUTY_SERVICE_BOOKING.
            val params = QueueDetailsParams(
                queue.id, queue.profileUuid, company.clientId, company.salePointId, company.uuid,
                isOrderAvailable = OrderFlowType.BEAUTY_SERVICE_BOOKING in company.availableOrderFlowTypes
            )
            // Queue screens come from BaseCompanyDetailsHostPlugin providers, not from this
            // module's component.
            open(BaseCompanyDetailsHostPlugin.queueDetailsFragmentProvider.get().getQueueDetailsFragment(params), "queue_details")
        }
        // Opened after the listener is registered, so a selection made in the list reaches the
        // listener above.
        open(
            BaseCompanyDetailsHostPlugin.queueListFragmentProvider.get().getQueueListFragment(
                QueueListParams(company.uuid, company.clientId, company.salePointId, dataResultKey = listOf(QUEUE_RESULT_KEY), backButtonVisible = true)
            ),
            "queue_list"
        )
    }

    /**
     * Every on-top screen goes into the same container, and the fragment is passed to
     * showScreenOnTop even when it is null.
     */
    private fun open(fragment: Fragment?, tag: String) = androidComponent.showScreenOnTop(component.containerId, fragment, tag)

    /**
     * Both keys are fixed strings, so any listener elsewhere must use exactly these values.
     */
    private companion object {
        /** Ключ результата страницы компании, который слушает главный экран. */
        const val RESULT_KEY = "COMPANY_DETAILS_HOST_RESULT_KEY"

        /** Ключ выбранного в списке специалиста. */
        const val QUEUE_RESULT_KEY = "COMPANY_DETAILS_QUEUE_RESULT_KEY"
    }
}
