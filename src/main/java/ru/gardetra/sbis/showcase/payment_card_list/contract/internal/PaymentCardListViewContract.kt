package ru.gardetra.sbis.showcase.payment_card_list.contract.internal

import ru.evlaria.user_payment.model.PaymentCard
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation
import ru.gardetra.sbis.mvp.presenter.BasePresenter
import ru.gardetra.sbis.viper.arch.router.RouterProxyPresenter

/**
 * Контракт списка сохранённых банковских карт.
 */
internal interface PaymentCardListViewContract {

    interface View : PopupConfirmation.DialogYesNoWithTextListener {

        /** Спросить подтверждение удаления карты. */
        fun showDeleteCardConfirmationDialog()

        /** Показать ошибку [message]. */
        fun showFailedMessage(message: String)
    }

    interface Presenter : BasePresenter<View>, RouterProxyPresenter<Router> {

        /** Заглушка пустого списка. */
        val stubContent: StubViewContent

        fun onDeleteCardClick(card: PaymentCard)

        /** Удаление подтверждено. */
        fun onConfirmDeleteItem()

        fun onAddPaymentCardClick()

        fun onBackButtonClick()

        fun onRefresh()
    }

    /** Переходы списка карт. */
    interface Router {

        /** Привязать новую карту. */
        fun toAddPaymentCard()

        /** Закрыть экран. */
        fun close()
    }
}
