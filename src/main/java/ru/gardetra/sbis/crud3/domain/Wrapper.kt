package ru.gardetra.sbis.crud3.domain

import androidx.annotation.AnyThread
import ru.gardetra.sbis.service.generated.DirectionType

/**
 * Обертка над коллекцией ядра: создание коллекции и обсервера, переходы по страницам.
 *
 * @param COLLECTION коллекция ядра
 * @param COLLECTION_OBSERVER обсервер коллекции ядра
 * @param FILTER фильтр коллекции
 * @param PAGINATION_ANCHOR якорь пагинации
 * @param ITEM_WITH_INDEX элемент коллекции с его позицией
 * @param ITEM элемент коллекции
 */
@AnyThread
interface Wrapper<COLLECTION, COLLECTION_OBSERVER, FILTER, PAGINATION_ANCHOR, ITEM_WITH_INDEX, ITEM> {

    /** Фильтр, с которым список создаётся до первого сброса. */
    fun createEmptyFilter(): FILTER

    /** Якорь первой страницы из [itemsOnPage] элементов в направлении [directionType]. */
    fun createPaginationAnchor(itemsOnPage: Long, directionType: DirectionType): PAGINATION_ANCHOR

    /** Новая коллекция по [filter] с первой страницей [anchor]. */
    fun createCollection(filter: FILTER, anchor: PAGINATION_ANCHOR): COLLECTION

    /** Подписать [observer] на [toCollection]. */
    fun setObserver(observer: COLLECTION_OBSERVER, toCollection: COLLECTION)

    /** Обсервер коллекции, передающий её события в [observer]. */
    fun createCollectionObserver(observer: ObserverCallback<ITEM_WITH_INDEX, ITEM>): COLLECTION_OBSERVER

    /** Элемент из [itemWithIndex]. */
    fun getItem(itemWithIndex: ITEM_WITH_INDEX): ITEM

    /** Позиция элемента из [itemWithIndex]. */
    fun getIndex(itemWithIndex: ITEM_WITH_INDEX): Long

    /** Загрузить страницу перед элементом с позицией [anchorIndex]. */
    fun goPrev(collection: COLLECTION, anchorIndex: Long)

    /** Загрузить страницу после элемента с позицией [anchorIndex]. */
    fun goNext(collection: COLLECTION, anchorIndex: Long)

    /** Перезагрузить данные коллекции. */
    fun refresh(collection: COLLECTION)

    /** Освободить коллекцию. */
    fun dispose(collection: COLLECTION)
}
