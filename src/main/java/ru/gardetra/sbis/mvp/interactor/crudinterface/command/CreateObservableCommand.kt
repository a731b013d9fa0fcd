package ru.gardetra.sbis.mvp.interactor.crudinterface.command

import io.reactivex.Observable

/** Команда создания модели [T]: созданная модель в виде Rx-потока. */
fun interface CreateObservableCommand<T> {
    fun create(model: T): Observable<T>
}
