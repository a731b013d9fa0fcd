/*
 * Performs each navigation that the master page requests: it picks or builds the target fragment
 * from the component's providers and commits it to the matching fragment manager. Tabs and the
 * sign-in panel go to the page's childFragmentManager. The cart panel and the order flow go to the
 * fragment's supportFragmentManager at the container id read from the component. The cart panel is
 * pushed under CART_TAG, and opening the order flow first pops that entry, so these two calls
 * depend on the shared tag.
 */
package ru.gardetra.showcase.beautymasterdetails.presentation.router

import androidx.fragment.app.FragmentManager
import java.util.UUID
import ru.obnera.models.model.CatalogType
import ru.obnera.models.model.OrderFlowParams
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.common_catalog_items.SabyClientsInitCartParams
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogListParams
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartParams
import ru.gardetra.sbis.design_dialogs.movablepanel.MovablePanelPeekHeight
import ru.gardetra.sbis.login.obnera.auth.contract.FastEntryFeature
import ru.gardetra.sbis.modalwindows.movable_container.ContainerMovableFragment
import ru.gardetra.sbis.queue_list_decl.QueueDetailsParams
import ru.gardetra.sbis.queue_list_decl.models.Queue
import ru.gardetra.sbis.viper.arch.router.showScreenOnTop
import ru.gardetra.showcase.beautymasterdetails.R
import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostRouter
import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostStore.TabType
import ru.gardetra.showcase.beautymasterdetails.di.BeautyMasterDetailsHostComponent
import ru.gardetra.showcase.beautymasterdetails.presentation.view.BeautyMasterDetailsAboutFragment
import ru.gardetra.showcase.beautymasterdetails.presentation.view.BeautyMasterDetailsAboutFragment.Companion.BeautyMasterAboutParams
import ru.gardetra.showcase.beautymasterdetails.presentation.view.BeautyMasterDetailsHostFragment

/**
 * Переходы страницы специалиста [params]: вкладки - во вложенном контейнере страницы, панель
 * входа - поверх неё, корзина и запись - в контейнере приложения.
 */
internal class BeautyMasterDetailsHostRouterImpl(
    private val fragment: BeautyMasterDetailsHostFragment,
    private val params: QueueDetailsParams,
    private val component: BeautyMasterDetailsHostComponent
) : BeautyMasterDetailsHostRouter {

    /**
     * This is a getter, so the id is read from the provider on every navigation rather than fixed
     * when the router is constructed.
     */
    private val containerId: Int get() = component.containerFrameIdProvider.containerFrameId

    /**
     * A new object is built on every read, from the page's company and master (queueId) with fixed
     * beauty booking order flow and catalog types. The services tab and the cart panel therefore
     * receive equal cart parameters.
     */
    private val cartParams get() = SabyClientsInitCartParams(
        params.companyUuid, OrderFlowType.BEAUTY_SERVICE_BOOKING, CatalogType.BEAUTY_SERVICES, params.queueId
    )

    override fun routeToMainFragment() {
        // Once the fragment is detached this does nothing, because parentFragmentManager would
        // throw IllegalStateException.
        val manager = fragment.takeIf { it.isAdded }?.parentFragmentManager ?: return
        // If the back stack has an entry, the top one is popped. If it is empty, the page is
        // removed from its manager directly instead.
        if (manager.backStackEntryCount > 0) manager.popBackStack() else manager.beginTransaction().remove(fragment).commit()
    }

    override fun openBeautyMasterTab(beautyMaster: Queue, tabTitle: String) {
        // Committing to the childFragmentManager of a detached fragment would fail, so the call is
        // ignored in that case.
        if (!fragment.isAdded) return
        // tabTitle must be exactly a TabType name, "ABOUT" or "SERVICES", as Tab.name supplies.
        // Any other string makes valueOf throw IllegalArgumentException.
        val tab = when (TabType.valueOf(tabTitle)) {
            TabType.ABOUT -> BeautyMasterDetailsAboutFragment.newInstance(BeautyMasterAboutParams(beautyMaster))
            // The catalog receives enum ordinals rather than the enums, so reordering the
            // OrderFlowType or CatalogType constants changes the values passed. Paging is on, and
            // queueId limits the list to this master.
            TabType.SERVICES -> component.catalogListFragmentProvider.getCatalogListFragment(
                CatalogListParams(
                    companyUuid = params.companyUuid,
                    orderFlowType = OrderFlowType.BEAUTY_SERVICE_BOOKING.ordinal,
                    catalogType = CatalogType.BEAUTY_SERVICES.ordinal,
                    isPaging = true,
                    queueId = beautyMaster.id,
                    priceIdList = emptyList(),
                    productIds = emptyList(),
                    clientId = params.clientId,
                    salePointId = params.salePointId,
                    createOrderAvailable = params.isOrderAvailable,
                    initFolder = null,
                    initCartParams = cartParams,
                    preorderFrom = null,
                    requestUpdateCatalog = false,
                    isReservationStage = params.isReservationStage
                )
            )
        }
        // replace keeps a single tab in the container, tagged by its title. The transaction is not
        // added to the back stack, so Back does not step through the tabs.
        fragment.childFragmentManager.beginTransaction()
            .replace(R.id.beauty_master_details_tab_container, tab, tabTitle)
            .commit()
    }

    override fun openExistingCartFragment(cartUuid: UUID) {
        // The cart content gets the same cartParams values as the services tab, along with the
        // page's company, client and sale point.
        val creator = component.cartContentCreatorProvider.getCartContentCreator(
            CartParams(cartUuid, params.companyUuid, false, params.clientId, params.salePointId, cartParams)
        )
        val panel = ContainerMovableFragment.Builder()
            .setContentCreator(creator)
            .setExpandedPeekHeight(MovablePanelPeekHeight.FitToContent())
            .build()
        // The panel is added, not replaced, above whatever the app container shows. It is pushed
        // under CART_TAG so that openBeautyMasterOrderFlowFragment can pop it by name.
        fragment.supportFragmentManager.beginTransaction()
            .add(containerId, panel, CART_TAG)
            .addToBackStack(CART_TAG)
            .commit()
    }

    override fun openAuthorizationPanel() {
        // The sign-in panel is added over the page's own auth container and pushed on the child
        // back stack. Its result is keyed by FAST_AUTH_RESULT_KEY, which the host fragment
        // defines.
        fragment.childFragmentManager.beginTransaction()
            .add(R.id.beauty_master_details_auth_container, FastEntryFeature.createFragment(BeautyMasterDetailsHostFragment.FAST_AUTH_RESULT_KEY), AUTH_TAG)
            .addToBackStack(AUTH_TAG)
            .commit()
    }

    override fun openBeautyMasterOrderFlowFragment(params: OrderFlowParams) {
        // POP_BACK_STACK_INCLUSIVE removes the cart entry itself and everything above it. If no
        // CART_TAG entry exists, nothing is popped.
        fragment.supportFragmentManager.popBackStack(CART_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Here params is the method argument, which shadows the router's QueueDetailsParams
        // property.
        fragment.showScreenOnTop(containerId, component.orderFlowHostFragmentProvider.getOrderFlowHostFragment(params), ORDER_FLOW_TAG)
    }

    private companion object {
        /**
         * CART_TAG serves as both the fragment tag and the back stack name. The other two tags
         * label the sign-in panel and the order flow screen.
         */
        const val CART_TAG = "BEAUTY_MASTER_DETAILS_CART_TAG"
        const val AUTH_TAG = "authorization"
        const val ORDER_FLOW_TAG = "order_flow"
    }
}
