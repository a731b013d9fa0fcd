package ru.obnera.declaration.feature.payment_settings

import io.reactivex.subjects.PublishSubject

/**
 * Класс для подписок и публикации событий из адаптера
 */
class PaymentSettingsAdapterClicksWrapper {

    /**
     * Each click emits an Int. As a PublishSubject it delivers only to observers subscribed at
     * that moment, so clicks made before subscription are lost.
     */
    val itemClicks: PublishSubject<Int> = PublishSubject.create<Int>()

    // нажатие на кнопку дополнительных настроек
    val onAdditionalTitleClicks: PublishSubject<Unit> = PublishSubject.create<Unit>()

    // Изменение значени текстового поля
    val texViewChanges: PublishSubject<Pair<Int, String>> = PublishSubject.create()

    // нажатие на текст поддержки заказа
    val onOrderSupportTextClick: PublishSubject<String> = PublishSubject.create<String>()

    // нажатие на кнопку "Соглашение об использовании облачных сервисов"
    val userAgreementClicks: PublishSubject<Unit> = PublishSubject.create()

    // нажатие на кнопку "Политика обработки персональных данных"
    val dataPolicyClicks: PublishSubject<Unit> = PublishSubject.create()

    // нажатие на чекбокс "Принимаю условия соглашения"
    var userAgreementAcceptClicks: PublishSubject<Boolean> = PublishSubject.create()
}
