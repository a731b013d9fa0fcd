package ru.gardetra.sbis.design_dialogs.dialogs.container

import ru.gardetra.sbis.design.SbisMobileIcon

/** Контейнер, в тулбаре которого содержимое может показать свои кнопки меню. */
interface HasToolbarMenu {

    /** Показать кнопки [items] в тулбаре контейнера. */
    fun setupToolbarMenu(items: List<ToolbarMenuItem>)

    /** Кнопка меню [id] со значком [icon]. */
    data class ToolbarMenuItem(val id: Int, val icon: SbisMobileIcon.Icon)
}
