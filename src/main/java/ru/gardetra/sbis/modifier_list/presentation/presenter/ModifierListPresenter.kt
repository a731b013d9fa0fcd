/*
 * Connects the modifier list view with the interactor. attachView subscribes to the interactor's
 * actions on the main thread and dispatches each one by its action id to the view. It also
 * subscribes the plus and minus clicks to increase and decrease, with one shared result callback.
 * detachView clears the subscriptions so a later attach can subscribe again, and onDestroy
 * disposes the interactor and the router proxy. Errors from the result callback are posted to the
 * main thread before they reach the view.
 */
package ru.gardetra.sbis.modifier_list.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import ru.gardetra.saby.clients.cart.generated.UnavailableCartItem
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common_catalog_items_decl.models.ModifierListParams
import ru.gardetra.sbis.modifier_list.R
import ru.gardetra.sbis.modifier_list.contract.internal.ModifierListInteractor
import ru.gardetra.sbis.modifier_list.contract.internal.ModifierListRouter
import ru.gardetra.sbis.modifier_list.contract.internal.ModifierListViewContract
import ru.gardetra.sbis.modifier_list.presentation.adapter.ClicksWrapper
import ru.gardetra.sbis.saby_menu.generated.ARCBMenuFrameCommitResult
import ru.gardetra.sbis.saby_menu.generated.MenuCompositionListItem
import ru.gardetra.sbis.viper.arch.router.RouterProxy

/**
 * Презентер списка модификаторов позиции [params]: показывает состав из [interactor], нажатия «+» и
 * «−» меняют количество модификатора; ошибки ядра показываются сообщениями.
 */
internal class ModifierListPresenter(
    @Suppress("UNUSED_PARAMETER") params: ModifierListParams,
    override val routerProxy: RouterProxy<ModifierListRouter>,
    private val interactor: ModifierListInteractor,
    private val clicksWrapper: ClicksWrapper
) : ModifierListViewContract.Presenter {

    /** Привязанный экран; null, пока его нет. */
    var mView: ModifierListViewContract.View? = null
        private set

    /**
     * Calling clear on detach rather than dispose keeps this container usable for the next attach.
     */
    private val disposer = CompositeDisposable()

    /**
     * One callback object serves every increase and decrease call.
     */
    private val result = object : ARCBMenuFrameCommitResult() {
        override fun onDone() = Unit

        override fun onError(errorCode: Int, message: String?) = onMain(ShowNetworkErrorOrErrorMessageAction(errorCode, this@ModifierListPresenter, message))

        // Null entries are dropped, and the rest are copied into a new ArrayList of non-null
        // items, the type showStopListErrorMessage takes.
        override fun onExceedingStopListLimitsException(unavailableCartItems: ArrayList<UnavailableCartItem?>) =
            onMain(OnExceedingStopListLimitsAction(this@ModifierListPresenter, ArrayList(unavailableCartItems.filterNotNull())))
    }

    override fun attachView(view: ModifierListViewContract.View) {
        mView = view
        disposer += interactor.actions().observeOn(AndroidSchedulers.mainThread()).subscribe { (type, data) ->
            @Suppress("UNCHECKED_CAST")
            when (type) {
                // Each cast relies on the data shape the interactor pairs with that id; any other
                // shape throws ClassCastException.
                R.id.modifier_list_menu_observer_reset_action -> view.showItems(data as List<MenuCompositionListItem>)
                R.id.modifier_list_menu_observer_replace_action -> (data as Pair<Int, MenuCompositionListItem>).let { view.updateItem(it.first, it.second) }
                // A null code means the sync ended without error, so nothing is shown. A non-null
                // code runs the action at once, since this subscriber already runs on the main
                // thread.
                R.id.modifier_list_menu_observer_sync_action -> (data as Pair<Int?, String?>).let { (code, message) ->
                    if (code != null) ShowNetworkErrorOrErrorMessageAction(code, this, message)()
                }
            }
        }
        // The click subscriptions have no observeOn, so the interactor is called on whatever
        // thread emits the click.
        disposer += clicksWrapper.addButtonClicks.subscribe { interactor.increase(it, result) }
        disposer += clicksWrapper.removeButtonClicks.subscribe { interactor.decrease(it, result) }
    }

    /** Сообщить, что позиций [unavailableCartItems] больше нет в наличии в нужном количестве. */
    fun showStopListErrorMessage(unavailableCartItems: ArrayList<UnavailableCartItem>) {
        // Names are joined with ", ", for example "Cheese, Sauce"; with no view attached, the
        // message is dropped.
        mView?.showStopListErrorMessage(unavailableCartItems.joinToString { it.name })
    }

    override fun detachView() {
        // Clearing disposes the actions subscription; with ModifierListInteractorImpl, that also
        // disposes its list.
        disposer.clear()
        mView = null
    }

    override fun onDestroy() {
        interactor.dispose()
        routerProxy.onDestroy()
    }

    private fun onMain(action: () -> Unit) {
        AndroidSchedulers.mainThread().scheduleDirect(action)
    }
}
