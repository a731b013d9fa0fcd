package ru.gardetra.sbis.mvp.interactor.crudinterface.command

import io.reactivex.Observable
import java.util.UUID

/** Команда чтения модели [T] по идентификатору. */
fun interface ReadObservableCommand<T> {
    fun read(uuid: UUID): Observable<T>
}
