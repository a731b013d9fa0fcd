package ru.gardetra.sbis.common.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** `disposables += subscription`: добавляет подписку в контейнер. */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
