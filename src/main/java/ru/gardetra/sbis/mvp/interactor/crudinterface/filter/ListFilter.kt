package ru.gardetra.sbis.mvp.interactor.crudinterface.filter

/**
 * Фильтр списка: строит запрос страницы к контроллеру ([queryBuilder]).
 */
abstract class ListFilter {

    /** Строка поиска. */
    protected var mSearchQuery: String? = null

    /** Построитель запроса по текущим значениям фильтра. */
    abstract fun queryBuilder(): Builder<*, *>

    /**
     * Построитель запроса страницы: строка поиска, якорный элемент (от него грузится страница)
     * и число элементов.
     *
     * @param ANCHOR якорный элемент
     * @param FILTER запрос к контроллеру
     */
    abstract class Builder<ANCHOR, FILTER> {

        protected var mSearchQuery: String? = null
        protected var mAnchorModel: ANCHOR? = null
        protected var mItemsCount: Long = DEFAULT_ITEMS_COUNT

        fun searchQuery(query: String?): Builder<ANCHOR, FILTER> = apply { mSearchQuery = query }

        fun anchorModel(anchorModel: ANCHOR?): Builder<ANCHOR, FILTER> = apply { mAnchorModel = anchorModel }

        fun itemsCount(itemsCount: Long): Builder<ANCHOR, FILTER> = apply { mItemsCount = itemsCount }

        abstract fun build(): FILTER
    }

    companion object {
        /** Размер страницы по умолчанию. */
        const val DEFAULT_ITEMS_COUNT = 30L
    }
}
