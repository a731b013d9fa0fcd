package ru.gardetra.sbis.catalog.presentation.module.filter.view.adapter

import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import ru.gardetra.sbis.catalog_decl.catalog.CatalogSortType

/**
 * Пункт окна фильтра каталога.
 *
 * @property title заголовок пункта
 */
sealed class CatalogFilterItem(@StringRes val title: Int) {

    /**
     * Заголовок группы пунктов.
     */
    class Header(@StringRes title: Int) : CatalogFilterItem(title)

    /**
     * Раздел фильтра с выбранным значением; нажатие открывает выбор значения.
     *
     * @param initialValue выбранное значение при открытии окна; null - не выбрано
     * @property onClick нажатие на раздел
     */
    class Section(
        @StringRes title: Int,
        initialValue: String?,
        val onClick: () -> Unit
    ) : CatalogFilterItem(title) {

        /** Выбранное значение раздела; null - не выбрано. */
        val value: ObservableField<String?> = ObservableField(initialValue)
    }

    /**
     * Вариант сортировки с двумя направлениями: повторное нажатие на выбранный вариант меняет
     * направление, нажатие на другой вариант выбирает его прямое направление.
     *
     * @property value прямое и обратное направления
     * @property callback выбор сортировки
     */
    class Sorting(
        @StringRes title: Int,
        val value: Pair<CatalogSortType, CatalogSortType>,
        private val callback: (CatalogSortType?) -> Unit
    ) : CatalogFilterItem(title) {

        /** Выбранное направление этого варианта; null - вариант не выбран. */
        val current: ObservableField<CatalogSortType?> = ObservableField()

        /** Отметить текущую сортировку [sortType]: вариант выбран, если она - одно из его направлений. */
        fun setCurrent(sortType: CatalogSortType) {
            current.set(sortType.takeIf { it == value.first || it == value.second })
        }

        /** Снять выбор варианта. */
        fun reset() {
            current.set(null)
        }

        /** Нажатие на вариант. */
        fun onClick() {
            callback(if (current.get() == value.first) value.second else value.first)
        }
    }
}
