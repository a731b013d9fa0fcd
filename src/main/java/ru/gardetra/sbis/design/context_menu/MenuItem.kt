package ru.gardetra.sbis.design.context_menu

/**
 * Пункт меню с отметкой.
 *
 * @property title заголовок пункта.
 * @param customState отметка пункта.
 * @param onItemClickListener действие по нажатию на пункт.
 */
class MenuItem(
    override val title: String,
    customState: MenuItemState? = null,
    private val onItemClickListener: () -> Unit = {}
) : DefaultItem {

    override val state: MenuItemState? = customState

    override fun onClick() = onItemClickListener()
}
