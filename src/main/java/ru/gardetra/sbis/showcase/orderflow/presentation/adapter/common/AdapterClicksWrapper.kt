package ru.gardetra.sbis.showcase.orderflow.presentation.adapter.common

import io.reactivex.subjects.PublishSubject

/** Нажатия в списке последнего шага оформления заказа. */
class AdapterClicksWrapper {

    /** Нажатие на строку: её тип. */
    val itemClicks: PublishSubject<Int> = PublishSubject.create()
}
