package ru.obnera.models.model.chips_menu_elements

import ru.evlaria.clients.common.generated.ChipsMenuItemId
import ru.gardetra.sbis.list.view.item.comparator.ComparableItem

/**
 * Данные элемента меню с чипсами в списке.
 *
 * @param T тип элемента, с которым он сравнивается.
 */
interface ChipsMenuDataItem<T> : ComparableItem<T> {

    /** Первый ли это элемент текущей ленты узлов. */
    val isTopItem: Boolean

    /** Идентификатор узла, по которому проставляется anchor. */
    val anchorId: ChipsMenuItemId

    /** Идентификаторы чипсов, по которым находится отступ панелей-чипсов. */
    val chipsIds: ChipsIds

    /** Отступ между верхней кнопкой фильтров и узлами. */
    val topPadding: Int

    /** Совпадает ли содержимое с [otherItem]. */
    fun hasTheSameContent(otherItem: T): Boolean
}
