package ru.gardetra.sbis.design.context_menu

/**
 * Пункт меню [SbisMenu]: заголовок и действие по нажатию.
 */
interface DefaultItem {

    /** Заголовок пункта. */
    val title: String

    /** Отметка пункта; null - пункт без места под отметку. */
    val state: MenuItemState?
        get() = null

    /** Действие по нажатию на пункт; меню после него закрывается. */
    fun onClick()
}
