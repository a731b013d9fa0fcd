package ru.gardetra.sbis.crud4.data

import ru.gardetra.sbis.crud4.domain.ObserverCallback
import ru.gardetra.sbis.service.SelectionDataProtocol

/**
 * Обертка для коллекции
 */
interface Crud4CollectionWrapper<COLLECTION, COLLECTION_OBSERVER, FILTER, PAGINATION_ANCHOR, ITEM_WITH_INDEX, ITEM, PATH_MODEL, IDENTIFIER> {

    /**
     * Установка обсервера для коллекции
     */
    fun setObserver(observer: COLLECTION_OBSERVER, toCollection: COLLECTION)

    /**
     * Создание обсервера для коллекции
     */
    fun createCollectionObserver(observer: ObserverCallback<ITEM_WITH_INDEX, ITEM, PATH_MODEL>): COLLECTION_OBSERVER

    /**
     * Раскрыть раздел
     * @param collection - коллекция
     * @param pos - ид строки коллекции(rid-узла) для раскрытия
     */
    fun expand(collection: COLLECTION, pos: Long)

    /**
     * Свернуть раздел
     * @param collection - коллекция
     * @param pos - ид строки коллекции(rid-узла) для сворачивания
     */
    fun collapse(collection: COLLECTION, pos: Long)

    /**
     * Перейти на следующий узел
     * @param pos: ID строки от которой необходимо выполнить поиск
     */
    fun goNext(collection: COLLECTION, pos: Long)

    /**
     * Перейти на предыдущий
     * @param pos: ID строки от которой необходимо выполнить поиск
     */
    fun goPrev(collection: COLLECTION, pos: Long)

    /**
     * Перейти на узел по выражению
     */
    fun select(collection: COLLECTION, pos: Long)

    /**
     * Установить/снять пометку узла
     * @param collection - коллекция
     * @param pos - ид строки коллекции(rid-узла) для установки/снятия пометки
     */
    fun mark(collection: COLLECTION, pos: Long)

    /**
     * Перезагрузить данные коллекции
     */
    fun refresh(collection: COLLECTION)

    /**
     * Сменить корень коллекции
     * @param collection - коллекция
     * @param pathModel - код раздела на который смещаем корень
     */
    fun changeRoot(collection: COLLECTION, pathModel: PATH_MODEL?)

    /**
     * Получить информацию о выбранных элементах
     */
    fun getSelection(collection: COLLECTION): SelectionDataProtocol<IDENTIFIER>

    /**
     * Сбросить состояние коллекции
     */
    fun dispose(collection: COLLECTION)
}
