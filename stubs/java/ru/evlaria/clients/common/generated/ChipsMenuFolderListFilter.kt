// Stand-in for the native core's ChipsMenuFolderListFilter record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import ru.gardetra.sbis.saby_menu.generated.MenuFolderId

/**
 * Отбор списка папок меню с чипсами внутри папки.
 *
 * @property parent папка, null - корень меню.
 */
data class ChipsMenuFolderListFilter(var parent: MenuFolderId?)
