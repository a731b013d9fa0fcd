package ru.obnera.pagination

import io.reactivex.Observable
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Интерактор постраничного списка: страницы по фильтру ядра [CF] и событие обновления данных.
 */
interface SabyClientsPaginationInteractor<T, CF> {

    /**
     * Загрузить страницу по [filter]; [fromCallback] - загрузка по событию обновления данных
     * (данные берутся заново из облака, а не из кэша).
     */
    fun loadList(filter: CF, fromCallback: Boolean): Observable<PagedListResult<T>>

    /** Подписаться на обновление данных списка: [action] получает параметры события. */
    fun setListCallback(action: (HashMap<String, String>) -> Unit): Observable<Subscription>
}
