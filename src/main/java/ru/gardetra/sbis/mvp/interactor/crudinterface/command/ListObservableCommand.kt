package ru.gardetra.sbis.mvp.interactor.crudinterface.command

import io.reactivex.Observable

/**
 * Команда чтения списка [RESULT] по фильтру [FILTER].
 */
fun interface ListObservableCommand<RESULT, FILTER> {

    fun list(filter: FILTER): Observable<RESULT>
}
