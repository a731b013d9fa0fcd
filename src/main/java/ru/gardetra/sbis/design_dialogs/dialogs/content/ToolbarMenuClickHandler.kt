package ru.gardetra.sbis.design_dialogs.dialogs.content

/** Содержимое, которому контейнер сообщает нажатия на кнопки меню своего тулбара. */
interface ToolbarMenuClickHandler {
    fun onToolbarMenuItemClick(menuItemId: Int)
}
