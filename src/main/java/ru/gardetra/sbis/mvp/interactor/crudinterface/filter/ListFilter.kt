package ru.gardetra.sbis.mvp.interactor.crudinterface.filter

/**
 * Фильтр списка: строка поиска и построитель запроса к источнику данных.
 */
abstract class ListFilter {

    /** Строка поиска; null — без поиска. */
    protected var mSearchQuery: String? = null

    /** Задать строку поиска; null — без поиска. */
    fun setSearchQuery(searchQuery: String?) {
        mSearchQuery = searchQuery
    }

    /** Построитель запроса по текущим значениям фильтра. */
    abstract fun queryBuilder(): Builder<*, *>

    /**
     * Построитель запроса: строка поиска, якорь и число записей страницы.
     *
     * @param Result запрос к источнику данных.
     * @param Self тип самого построителя.
     */
    abstract class Builder<Result, Self : Builder<Result, Self>> {

        /** Строка поиска; null — без поиска. */
        protected var mSearchQuery: String? = null

        /** Запись, от которой грузится страница; null — с начала. */
        protected open val mAnchorModel: Any? = null

        /** Число записей страницы. */
        protected var mItemsCount: Long = 0

        /** Задать строку поиска. */
        fun searchQuery(searchQuery: String?): Self {
            mSearchQuery = searchQuery
            return self()
        }

        /** Задать число записей страницы. */
        fun itemsCount(itemsCount: Long): Self {
            mItemsCount = itemsCount
            return self()
        }

        /** Собрать запрос. */
        abstract fun build(): Result

        @Suppress("UNCHECKED_CAST")
        private fun self(): Self = this as Self
    }
}
