package ru.obnera.chips_menu.folder_list.presentation.view

import io.reactivex.subjects.Subject
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuViewParams
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFolderItem
import ru.obnera.models.model.chips_menu_elements.FolderType

/**
 * Параметры строки папок меню чипсов.
 *
 * @param chipsMenuViewParams параметры меню.
 * @param onFolderClicks куда сообщать о нажатии на папку, null - никуда.
 * @param folderType тип узла, с которым показываются папки строки.
 * @param padding отступы строки.
 * @param listName имя списка (для журнала).
 * @param foldersFromList папки взяты из списка меню.
 * @param hasBackground у чипсов есть подложка.
 * @param showTitle показывать названия у плиток папок.
 */
data class FolderListParams(
    val chipsMenuViewParams: ChipsMenuViewParams,
    val onFolderClicks: Subject<ChipsMenuFolderItem>? = null,
    val folderType: FolderType = FolderType.MENU,
    val padding: FolderListPadding = FolderListPadding(),
    val listName: String = "",
    val foldersFromList: Boolean = false,
    val hasBackground: Boolean = true,
    val showTitle: Boolean = false
)

/** Отступы строки папок: в начале, в конце и между элементами. */
data class FolderListPadding(
    val startPadding: Int = 0,
    val endPadding: Int = 0,
    val interCellPadding: Int = 0
)
