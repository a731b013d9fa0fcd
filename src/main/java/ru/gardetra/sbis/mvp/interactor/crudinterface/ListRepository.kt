package ru.gardetra.sbis.mvp.interactor.crudinterface

/**
 * Репозиторий списка [RESULT] по фильтру [FILTER].
 */
interface ListRepository<RESULT, FILTER> {

    fun list(filter: FILTER): RESULT
}
