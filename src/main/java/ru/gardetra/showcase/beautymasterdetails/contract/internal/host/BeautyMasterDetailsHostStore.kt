package ru.gardetra.showcase.beautymasterdetails.contract.internal.host

import com.arkivanov.mvikotlin.core.store.Store
import java.util.UUID
import ru.obnera.models.model.OrderFlowParams
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart
import ru.gardetra.sbis.queue_list_decl.models.Queue
import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostStore.Intent
import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostStore.Label
import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostStore.State

/**
 * Store страницы специалиста: специалист, вкладки, избранное, корзина и запись.
 */
internal interface BeautyMasterDetailsHostStore : Store<Intent, State, Label> {

    sealed interface Intent {
        /** Нажато "В избранное". */
        object OnFavoriteButtonClicked : Intent

        /** Выбрана вкладка [position]. */
        data class OnTabSelected(val position: Int) : Intent

        /** Нажата кнопка корзины. */
        object OnCartButtonClicked : Intent

        /** Нажата кнопка записи. */
        object OnOrderButtonClicked : Intent

        /** Нажата кнопка "назад". */
        object OnBackClicked : Intent
    }

    /** Вкладка [type] специалиста [master]; [name] - её тег. */
    data class Tab(val type: TabType, val master: Queue) {
        val name: String get() = type.name
    }

    /** Вкладки страницы по порядку. */
    enum class TabType { ABOUT, SERVICES }

    /**
     * @property master специалист, null до загрузки.
     * @property tabs вкладки, пока специалист не загружен - нет.
     * @property currentTabPosition открытая вкладка.
     * @property cart корзина услуг у специалиста, null до её создания.
     * @property favoriteEnabled показывать ли кнопку избранного.
     * @property orderAvailable можно ли записаться.
     */
    data class State(
        val master: Queue? = null,
        val tabs: List<Tab> = emptyList(),
        val currentTabPosition: Int = 0,
        val cart: Cart? = null,
        val favoriteEnabled: Boolean = true,
        val orderAvailable: Boolean = true
    )

    sealed interface Label {
        object NavigateBack : Label
        object ShowInitCartError : Label
        object ShowNetworkError : Label
        data class ShowLoadingError(val message: String) : Label
        object HideKeyboard : Label
        data class NavigateToTab(val tab: Tab) : Label
        data class NavigateToCart(val cartUuid: UUID) : Label
        object RequestAuthorizationPanel : Label
        data class NavigateToOrderFlow(val beautyMasterOrderFlowType: OrderFlowParams) : Label
    }
}
