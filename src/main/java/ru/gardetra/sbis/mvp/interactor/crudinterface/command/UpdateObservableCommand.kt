package ru.gardetra.sbis.mvp.interactor.crudinterface.command

import io.reactivex.Observable

/** Команда изменения модели [T]: изменённая модель в виде Rx-потока. */
fun interface UpdateObservableCommand<T> {
    fun update(model: T): Observable<T>
}
