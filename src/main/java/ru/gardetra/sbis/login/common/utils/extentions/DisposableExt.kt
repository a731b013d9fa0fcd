package ru.gardetra.sbis.login.common.utils.extentions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable

/** Положить подписку в [serial], освободив прежнюю. */
infix fun Disposable.connect(serial: SerialDisposable) {
    serial.set(this)
}

/** Добавить подписку в [composite]. */
infix fun Disposable.connect(composite: CompositeDisposable) {
    composite.add(this)
}
