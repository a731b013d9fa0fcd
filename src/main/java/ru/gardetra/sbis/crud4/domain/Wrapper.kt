package ru.gardetra.sbis.crud4.domain

import androidx.annotation.AnyThread
import ru.gardetra.sbis.crud4.data.Crud4CollectionWrapper

/**
 * Обертка для коллекции
 */
@AnyThread
interface Wrapper<COLLECTION, COLLECTION_OBSERVER, FILTER, PAGINATION_ANCHOR, ITEM_WITH_INDEX, ITEM, PATH_MODEL, IDENTIFIER> : Crud4CollectionWrapper<COLLECTION, COLLECTION_OBSERVER, FILTER,
        PAGINATION_ANCHOR, ITEM_WITH_INDEX, ITEM, PATH_MODEL, IDENTIFIER>, ItemWithIndex<ITEM_WITH_INDEX, ITEM>
