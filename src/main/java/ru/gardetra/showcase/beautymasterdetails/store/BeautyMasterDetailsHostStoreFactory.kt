/*
 * Builds the host store of the master page and keeps its selected tab across state saving. On
 * bootstrap two coroutines run side by side: one reads the master from the queue domain and keeps
 * it fresh through a refresh callback, the other sets up the service cart for the company catalog
 * and then waits for requests from the cart panel. The executor holds the loaded catalog, which
 * gates the order button, and the refresh subscription, which it disables on dispose. Taps become
 * navigation labels and load failures become error labels.
 */
package ru.gardetra.showcase.beautymasterdetails.store

import android.os.Parcelable
import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.parcelize.Parcelize
import ru.obnera.domain.utils.feature.AppNetworkService
import ru.obnera.models.model.CatalogType
import ru.obnera.models.model.OrderFlowParams
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.common_catalog_items.SabyClientsInitCartParams
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.isCartNotEmpty
import ru.gardetra.sbis.mvi_extension.consumeParcelable
import ru.gardetra.sbis.mvi_extension.registerParcelable
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.queue_domain.command.QueuesListFilter
import ru.gardetra.sbis.queue_list_decl.QueueDetailsParams
import ru.gardetra.sbis.queue_list_decl.models.FavoriteQueue
import ru.gardetra.sbis.queue_list_decl.models.Queue
import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostInteractor
import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostStore
import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostStore.Intent
import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostStore.Label
import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostStore.State
import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostStore.Tab
import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostStore.TabType

/**
 * Фабрика store страницы специалиста [params]: специалист читается из домена очередей, корзина
 * услуг у него создаётся по каталогу компании для записи в салон.
 *
 * @param favoriteEnabled показывать ли избранное.
 */
internal class BeautyMasterDetailsHostStoreFactory(
    private val storeFactory: StoreFactory,
    private val interactor: BeautyMasterDetailsHostInteractor,
    private val params: QueueDetailsParams,
    private val appNetworkService: AppNetworkService,
    private val favoriteEnabled: Boolean
) {

    /** Ключ панели корзины этой страницы: её "далее" ведёт к записи. */
    private val cartKeyUuid: UUID = UUID.randomUUID()

    fun create(stateKeeper: StateKeeper): BeautyMasterDetailsHostStore {
        // Restores the position saved under the same key by the registration below; a fresh start
        // or a missing entry gives the first tab.
        val tab = stateKeeper.consumeParcelable(SAVED_TAB_KEY, SavedTab::class)?.position ?: 0
        val store = object : BeautyMasterDetailsHostStore, Store<Intent, State, Label> by storeFactory.create(
            name = "BeautyMasterDetailsHostStore",
            initialState = State(currentTabPosition = tab, favoriteEnabled = favoriteEnabled, orderAvailable = params.isOrderAvailable),
            bootstrapper = SimpleBootstrapper(Action.LoadMaster, Action.InitCart),
            executorFactory = ::ExecutorImpl,
            reducer = ReducerImpl
        ) {}
        // Registered after the store exists because the saver reads its live state; only the tab
        // position is saved, and the master is reloaded.
        stateKeeper.registerParcelable(SAVED_TAB_KEY) { SavedTab(store.state.currentTabPosition) }
        return store
    }

    @Parcelize
    private data class SavedTab(val position: Int) : Parcelable

    private sealed interface Action {
        object LoadMaster : Action
        object InitCart : Action
    }

    private sealed interface Message {
        data class MasterLoaded(val master: Queue) : Message
        data class TabSelected(val position: Int) : Message
        data class CartChanged(val cart: Cart) : Message
    }

    private inner class ExecutorImpl : CoroutineExecutor<Intent, Action, State, Message, Label>() {

        /**
         * Set only after the cart is initialised; while it is null the order button shows the cart
         * error instead of navigating.
         */
        private var catalogType: CatalogType? = null
        private var refreshSubscription: Subscription? = null

        override fun executeAction(action: Action) {
            when (action) {
                Action.LoadMaster -> scope.launch { loadMaster() }
                Action.InitCart -> scope.launch { initCart() }
            }
        }

        override fun executeIntent(intent: Intent) {
            when (intent) {
                Intent.OnFavoriteButtonClicked -> toggleFavorite()
                is Intent.OnTabSelected -> state().tabs.getOrNull(intent.position)
                    ?.takeIf { intent.position != state().currentTabPosition }
                    ?.let { tab ->
                        dispatch(Message.TabSelected(intent.position))
                        // Reached only for an index inside the tab list that differs from the
                        // current one: with three tabs and tab 0 current, a tap on 2 switches,
                        // while taps on 0 or 5 do nothing. The message goes out before the labels,
                        // so the state already holds the new position when they are handled.
                        publish(Label.HideKeyboard)
                        publish(Label.NavigateToTab(tab))
                    }
                Intent.OnCartButtonClicked -> publish(Label.NavigateToCart(cartKeyUuid))
                // Passes the cart's current emptiness so the order flow gets whether services are
                // already in the cart.
                Intent.OnOrderButtonClicked -> catalogType
                    ?.let { publish(Label.NavigateToOrderFlow(orderFlowParams(it, state().cart.isCartNotEmpty()))) }
                    ?: publish(Label.ShowInitCartError)
                Intent.OnBackClicked -> publish(Label.NavigateBack)
            }
        }

        private suspend fun loadMaster() {
            val filter = QueuesListFilter().apply {
                clientId = params.clientId
                salePointId = params.salePointId
                queueIds = arrayListOf(params.queueId)
            }
            try {
                // The callback is registered before the first read, so a refresh arriving after
                // that point also replaces the master; every refresh goes through the same message
                // and rebuilds the tabs.
                refreshSubscription = interactor.setMasterDataRefreshCallback { dispatch(Message.MasterLoaded(it)) }
                    .subscribeOn(Schedulers.io()).awaitFirst()
                dispatch(Message.MasterLoaded(interactor.readMaster(filter).subscribeOn(Schedulers.io()).firstOrError().await()))
                // Opens the restored tab once the first read has produced tabs; a restored
                // position beyond the tab list opens nothing.
                state().tabs.getOrNull(state().currentTabPosition)?.let { publish(Label.NavigateToTab(it)) }
            } catch (error: Exception) {
                publishError(error)
            }
        }

        /** Корзина услуг у специалиста по каталогу компании; её "далее" ведёт к записи. */
        private suspend fun initCart() {
            try {
                // Catalog load and cart init are awaited in order; a failure in either leaves
                // catalogType null.
                val catalog = interactor.loadCompanyCatalog(params.companyUuid, OrderFlowType.BEAUTY_SERVICE_BOOKING).await()
                val cartParams = SabyClientsInitCartParams(params.companyUuid, OrderFlowType.BEAUTY_SERVICE_BOOKING, catalog, params.queueId)
                interactor.initCart(cartParams).subscribeOn(Schedulers.io()).await()
                catalogType = catalog
                // Launched separately because the collection below never returns on its own; each
                // cart update replaces the state's cart.
                scope.launch { interactor.cartChanges(cartParams).asFlow().collect { dispatch(Message.CartChanged(it)) } }
                // Only requests carrying this page's key lead on, and they always report a
                // non-empty cart. This collection keeps initCart suspended until the scope is
                // cancelled or the stream fails.
                interactor.getCartRequestNextScreenSubject().asFlow().filter { it == cartKeyUuid }.collect {
                    publish(Label.NavigateToOrderFlow(orderFlowParams(catalog, cartHasItems = true)))
                }
            } catch (error: Exception) {
                publish(Label.ShowInitCartError)
            }
        }

        /** Вошедший меняет отметку избранного у специалиста, не вошедшему предлагается войти. */
        private fun toggleFavorite() {
            val master = state().master ?: return
            if (!interactor.isAuthorized()) return publish(Label.RequestAuthorizationPanel)
            scope.launch {
                try {
                    // Sends the inverse of the flag seen at tap time: isFavorite false sends true
                    // and, on success, the state's master becomes favorite. On failure the state
                    // is unchanged.
                    interactor.toggleQueueIsFavorite(FavoriteQueue(master.id), params.companyUuid, !master.isFavorite)
                        .subscribeOn(Schedulers.io()).await()
                    dispatch(Message.MasterLoaded(master.copy(isFavorite = !master.isFavorite)))
                } catch (error: Exception) {
                    publishError(error)
                }
            }
        }

        /**
         * An unreachable network gives the network error; otherwise the loading error carries the
         * exception message, or an empty text when there is none.
         */
        private fun publishError(error: Exception) =
            publish(if (appNetworkService.isReachable()) Label.ShowLoadingError(error.message.orEmpty()) else Label.ShowNetworkError)

        private fun orderFlowParams(catalog: CatalogType, cartHasItems: Boolean) = OrderFlowParams(
            companyUuid = params.companyUuid,
            orderFlowType = OrderFlowType.BEAUTY_SERVICE_BOOKING,
            catalogType = catalog,
            queueId = params.queueId,
            isCartAlreadyHaveItems = cartHasItems,
            clientId = params.clientId,
            salePointId = params.salePointId
        )

        override fun dispose() {
            // Disabled before super.dispose cancels the scope; it stays null when loadMaster
            // failed before registering.
            refreshSubscription?.disable()
            super.dispose()
        }
    }

    private object ReducerImpl : Reducer<State, Message> {
        /**
         * Every loaded master rebuilds the tabs as one tab per TabType in declaration order, so a
         * tab's position equals its enum ordinal, which the view relies on for titles.
         */
        override fun State.reduce(msg: Message): State = when (msg) {
            is Message.MasterLoaded -> copy(master = msg.master, tabs = TabType.values().map { Tab(it, msg.master) })
            is Message.TabSelected -> copy(currentTabPosition = msg.position)
            is Message.CartChanged -> copy(cart = msg.cart)
        }
    }

    private companion object {
        const val SAVED_TAB_KEY = "BEAUTY_MASTER_DETAILS_TAB"
    }
}
