package ru.gardetra.sbis.business.receipt.di

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptDependency
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptProductEvent
import ru.gardetra.sbis.common.rx.RxBus

/** Общие объекты модуля чеков: зависимости, шина и события открытия товара из панелей позиций. */
class ReceiptSingletonComponent(val dependency: ReceiptDependency, val rxBus: RxBus) {

    val productEventSubject: Subject<ReceiptProductEvent> = PublishSubject.create<ReceiptProductEvent>().toSerialized()
}
