/*
 * Wraps PaymentCardManager calls for saved cards as Observables that run under the background
 * schedulers from BaseInteractor. The card number end is the key used when deleting a card.
 */
package ru.evlaria.user_payment.domain.payment_card.command

import io.reactivex.Observable
import ru.evlaria.user_payment.generated.PaymentCardManager
import ru.evlaria.user_payment.model.PaymentCard
import ru.gardetra.sbis.mvp.interactor.BaseInteractor

/**
 * Команды сохранённых банковских карт пользователя.
 */
class PaymentCardCommandWrapper : BaseInteractor() {

    /** Сохранённые карты. */
    fun getCards(): Observable<List<PaymentCard>> = Observable.fromCallable {
        // Each core entry is destructured into its first three components, which become the number
        // end, month and year.
        PaymentCardManager.instance().list().map { (numberEnd, month, year) -> PaymentCard(numberEnd, month, year, "") }
    }.compose(getObservableBackgroundSchedulers())

    /** Удалить карту [card]; false, если удалить не удалось. */
    fun deleteCard(card: PaymentCard): Observable<Boolean> =
        Observable.fromCallable { PaymentCardManager.instance().delete(card.numberEnd) }
            .compose(getObservableBackgroundSchedulers())
}
