package ru.obnera.declaration.feature.chips_menu.ui

import ru.obnera.models.model.chips_menu_elements.ChipsMenuFolderItem

/** Выбор папки [folder] в строке чипсов. */
data class FolderSelection(val folder: ChipsMenuFolderItem)
