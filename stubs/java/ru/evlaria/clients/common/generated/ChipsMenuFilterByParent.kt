// Stand-in for the native core's ChipsMenuFilterByParent record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import ru.gardetra.sbis.saby_menu.generated.MenuFolderId

/**
 * Отбор позиций меню с чипсами по папке-родителю.
 *
 * @property parent папка, null - корень меню.
 */
data class ChipsMenuFilterByParent(var parent: MenuFolderId?)
