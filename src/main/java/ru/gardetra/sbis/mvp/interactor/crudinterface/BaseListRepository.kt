package ru.gardetra.sbis.mvp.interactor.crudinterface

import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Репозиторий списка над контроллером ядра.
 *
 * @param RESULT страница списка от контроллера
 * @param FILTER фильтр списка
 * @param CALLBACK колбэк ядра об обновлении данных списка
 */
interface BaseListRepository<RESULT : Any, FILTER, CALLBACK> {

    /** Страница списка по [filter] (может быть из кэша). */
    fun list(filter: FILTER): RESULT

    /** Страница списка по [filter], обновлённая с сервера. */
    fun refresh(filter: FILTER): RESULT

    /** Подписать [callback] на обновление данных списка; подписку нужно включить. */
    fun subscribeDataRefreshedEvent(callback: CALLBACK): Subscription
}
