/*
 * Drives the card list screen. It loads cards into the shared view model on creation and on
 * refresh. It keeps the card the user asked to remove until the view confirms, then deletes it and
 * reloads on success. Errors reach the attached view as string-resource messages and are dropped
 * while no view is attached. Subscriptions share one CompositeDisposable disposed in onDestroy,
 * and navigation goes through the router proxy.
 */
package ru.gardetra.sbis.showcase.payment_card_list.presentation.presenter

import io.reactivex.disposables.CompositeDisposable
import ru.evlaria.user_payment.domain.payment_card.command.PaymentCardCommandWrapper
import ru.evlaria.user_payment.model.PaymentCard
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.design.stubview.ResourceImageStubContent
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.showcase.payment_card_list.R
import ru.gardetra.sbis.showcase.payment_card_list.contract.internal.PaymentCardListViewContract
import ru.gardetra.sbis.showcase.payment_card_list.presentation.viewmodel.PaymentCardListViewModel
import ru.gardetra.sbis.viper.arch.router.RouterProxy

/**
 * Презентер списка сохранённых карт: карта удаляется только после подтверждения.
 */
internal class PaymentCardListPresenter(
    private val viewModel: PaymentCardListViewModel,
    private val commandWrapper: PaymentCardCommandWrapper,
    override val routerProxy: RouterProxy<PaymentCardListViewContract.Router>,
    private val resourceProvider: ResourceProvider
) : PaymentCardListViewContract.Presenter {

    private val disposer = CompositeDisposable()
    /**
     * Null between detachView and the next attachView, so every use is a safe call.
     */
    private var view: PaymentCardListViewContract.View? = null

    /** Карта, удаление которой ждёт подтверждения. */
    private var cardToDelete: PaymentCard? = null

    override val stubContent: StubViewContent =
        ResourceImageStubContent(0, R.string.payment_card_list_empty_title, R.string.payment_card_list_empty_description)

    init {
        // Runs at construction, so loading starts before any view attaches; results reach the
        // screen through the view model's LiveData.
        loadCards()
    }

    override fun attachView(view: PaymentCardListViewContract.View) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    override fun onDestroy() {
        disposer.dispose()
        routerProxy.onDestroy()
    }

    override fun onDeleteCardClick(card: PaymentCard) {
        cardToDelete = card
        view?.showDeleteCardConfirmationDialog()
    }

    override fun onConfirmDeleteItem() {
        // Returns silently when no card is pending. Clearing the card before the request stops a
        // repeated confirmation from issuing a second delete.
        val card = cardToDelete ?: return
        cardToDelete = null
        // A false result and an error show the same delete error; only true reloads the list.
        disposer += commandWrapper.deleteCard(card).subscribe({ removed ->
            if (removed) loadCards() else view?.showFailedMessage(resourceProvider.getString(R.string.payment_card_list_delete_error))
        }, { view?.showFailedMessage(resourceProvider.getString(R.string.payment_card_list_delete_error)) })
    }

    override fun onAddPaymentCardClick() = routerProxy.execute { toAddPaymentCard() }

    override fun onBackButtonClick() = routerProxy.executeWithoutThrottle { close() }

    override fun onRefresh() = loadCards()

    private fun loadCards() {
        // Success replaces the view model list through setValue, which LiveData requires on the
        // main thread. A load error only shows a message and keeps the previous list.
        disposer += commandWrapper.getCards().subscribe(viewModel.dataList::setValue) {
            view?.showFailedMessage(resourceProvider.getString(R.string.payment_card_list_load_error))
        }
    }
}
