/*
 * Performs the chips menu's screen transitions. Folder screens and the folder list panel are added
 * through the current fragment's child fragment manager into the nested container, each with a
 * back-stack entry. The cart panel goes into the activity's container under CART_TAG, and the
 * order flow, order message and item details are shown on top of that container. When a screen's
 * provider in the dependency is absent, unavailable logs a warning and shows a global informer
 * instead of navigating.
 */
package ru.obnera.chips_menu.chips_menu.presentation.router

import androidx.fragment.app.FragmentManager
import ru.obnera.chips_menu.chips_menu.contract.ChipsMenuDependency
import ru.obnera.chips_menu.chips_menu.contract.internal.ChipsMenuRouter
import ru.obnera.chips_menu.chips_menu.presentation.view.ChipsMenuFragment
import ru.obnera.chips_menu.folder_list_panel.presentation.FolderListPanelFragment
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuParams
import ru.obnera.declaration.feature.chips_menu.ui.FolderListPanelParams
import ru.obnera.design.R
import ru.obnera.models.model.OrderFlowParams
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogDetailsBy
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartParams
import ru.gardetra.sbis.design_dialogs.movablepanel.MovablePanelPeekHeight
import ru.gardetra.sbis.modalwindows.movable_container.ContainerMovableFragment
import ru.gardetra.sbis.order_message.OrderMessageFragment
import ru.gardetra.sbis.order_message.OrderMessageParams
import ru.gardetra.sbis.viper.informer.InformerData
import ru.gardetra.sbis.viper.informer.InformerType
import ru.gardetra.sbis.viper.arch.router.showScreenOnTop
import timber.log.Timber

/**
 * Переходы меню чипсов: папки и панель всех папок открываются во вложенном контейнере экрана
 * [nestedContainerId], панель корзины - в контейнере главной активности [containerId].
 */
internal class ChipsMenuRouterImpl(
    private val androidComponent: AndroidComponent,
    private val dependency: ChipsMenuDependency,
    private val containerId: Int,
    private val nestedContainerId: Int
) : ChipsMenuRouter {

    override fun toFolder(params: ChipsMenuParams) {
        // Without a current fragment there is no child fragment manager to add to, so the call
        // does nothing.
        val fragment = androidComponent.fragment ?: return
        // Each folder is added over the previous one rather than replacing it, and its back-stack
        // entry is named by the folder id; a null id gives an unnamed entry.
        fragment.childFragmentManager.beginTransaction()
            .add(nestedContainerId, ChipsMenuFragment.newInstance(params))
            .addToBackStack(params.folderId?.id)
            .commit()
    }

    override fun toCart(params: CartParams) {
        // A missing provider or a null creator ends here; unavailable returns Unit, so its call
        // serves as this function's return value.
        val creator = dependency.cartContentCreatorProvider?.getCartContentCreator(params) ?: return unavailable("cart")
        // The expanded panel takes the height of its content.
        val panel = ContainerMovableFragment.Builder()
            .setContentCreator(creator)
            .setExpandedPeekHeight(MovablePanelPeekHeight.FitToContent())
            .build()
        // CART_TAG is both the fragment tag and the back-stack name, so toOrderFlow can pop this
        // entry by name.
        androidComponent.supportFragmentManager.beginTransaction()
            .add(containerId, panel, CART_TAG)
            .addToBackStack(CART_TAG)
            .commit()
    }

    /** Оформление заказа открывается поверх вкладок вместо панели корзины. */
    override fun toOrderFlow(params: OrderFlowParams) {
        val fragment = dependency.orderFlowHostFragmentProvider?.getOrderFlowHostFragment(params)
            ?: return unavailable("order flow $params")
        // The inclusive pop removes the cart entry and every entry above it, so the order flow
        // takes the panel's place instead of stacking over it; if no entry has that name, nothing
        // is popped.
        androidComponent.supportFragmentManager.popBackStack(CART_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        androidComponent.showScreenOnTop(containerId, fragment, ORDER_FLOW_TAG)
    }

    /**
     * Has an effect only while the current fragment is a ChipsMenuFragment; otherwise the safe
     * cast gives null and the call is skipped.
     */
    override fun setCartProgressVisibleResult(isVisible: Boolean) {
        (androidComponent.fragment as? ChipsMenuFragment)?.setCartProgressVisible(isVisible)
    }

    /** Сообщение о позициях корзины, которые оказывают разные мастера, поверх вкладок. */
    override fun toOrderMessageFragment(params: OrderMessageParams) =
        androidComponent.showScreenOnTop(containerId, OrderMessageFragment.newInstance(params), ORDER_MESSAGE_TAG)

    /** Страница позиции поверх вкладок, если модуль страницы есть в приложении. */
    override fun toCatalogItemDetails(params: CatalogDetailsBy) {
        // The provider is checked before a fragment is requested from it; a missing provider shows
        // the informer.
        val provider = dependency.catalogItemDetailsFragmentProvider ?: return unavailable("item details $params")
        androidComponent.showScreenOnTop(containerId, provider.getCatalogItemDetailsFragment(params), ITEM_DETAILS_TAG)
    }

    override fun back() {
        // Pops the back stack of the manager that holds the current fragment; with no fragment
        // nothing happens.
        androidComponent.fragment?.parentFragmentManager?.popBackStack()
    }

    override fun showFolderListPanel(params: FolderListPanelParams) {
        // Same nested container as toFolder, but the entry gets a fixed back-stack name.
        val fragment = androidComponent.fragment ?: return
        fragment.childFragmentManager.beginTransaction()
            .add(nestedContainerId, FolderListPanelFragment.newInstance(params))
            .addToBackStack(FOLDER_LIST_TAG)
            .commit()
    }

    /**
     * The warning is always logged; the informer needs an activity to read the string resource, so
     * without one only the log line remains.
     */
    private fun unavailable(what: String) {
        Timber.w("chips_menu: no screen for $what")
        val activity = androidComponent.activity ?: return
        dependency.globalInformerInterface.showGlobalInformer(
            InformerData(InformerType.ACCENT, activity.getString(R.string.obnera_design_chips_menu_screen_unavailable))
        )
    }

    /**
     * CART_TAG is shared by the cart transaction and the inclusive pop in toOrderFlow, so both
     * must use this one constant.
     */
    private companion object {
        const val CART_TAG = "CHIPS_MENU_CART_TAG"
        const val ORDER_FLOW_TAG = "order_flow"
        const val ORDER_MESSAGE_TAG = "order_message"
        const val ITEM_DETAILS_TAG = "item_details"
        const val FOLDER_LIST_TAG = "CHIPS_MENU_FOLDER_LIST_TAG"
    }
}
