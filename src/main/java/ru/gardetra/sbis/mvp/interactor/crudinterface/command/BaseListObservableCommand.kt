package ru.gardetra.sbis.mvp.interactor.crudinterface.command

import io.reactivex.Observable
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Команда загрузки списка в виде Rx-потоков.
 *
 * @param RESULT страница списка
 * @param FILTER фильтр списка
 * @param CALLBACK колбэк ядра об обновлении данных списка
 */
interface BaseListObservableCommand<RESULT, FILTER, CALLBACK> {

    /** Страница списка по [filter]. */
    fun list(filter: FILTER): Observable<RESULT>

    /** Страница списка по [filter], обновлённая с сервера. */
    fun refresh(filter: FILTER): Observable<RESULT>

    /** Подписка [callback] на обновление данных списка; её нужно включить. */
    fun subscribeDataRefreshedEvent(callback: CALLBACK): Observable<Subscription>
}
