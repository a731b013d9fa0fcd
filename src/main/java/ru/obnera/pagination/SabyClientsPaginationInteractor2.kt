package ru.obnera.pagination

import io.reactivex.Observable
import ru.gardetra.sbis.mvp.data.model.PagedListResult

/**
 * Интерактор списка, который грузится по фильтру ядра [CF] с начала выборки.
 */
interface SabyClientsPaginationInteractor2<T, CF> {

    /** Список по [filter]: первая выдача и её обновления. */
    fun loadList(filter: CF): Observable<PagedListResult<T>>

    /** Список по [filter] с большим числом записей (следующая страница). */
    fun loadPage(filter: CF): Observable<PagedListResult<T>>
}
