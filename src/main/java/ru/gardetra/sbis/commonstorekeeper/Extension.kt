package ru.gardetra.sbis.commonstorekeeper

import android.view.View
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Добавить подписку в [compositeDisposable], чтобы она отменилась вместе с ним. */
fun Disposable.add(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}

/** Показать view при [visible], иначе скрыть (GONE). */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Видима ли view. */
fun View.isVisible(): Boolean = visibility == View.VISIBLE
