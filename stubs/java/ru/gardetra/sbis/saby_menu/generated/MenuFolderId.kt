// Stand-in for the native core's MenuFolderId record (binding ru.gardetra.sbis.saby_menu.generated).
package ru.gardetra.sbis.saby_menu.generated

/**
 * Идентификатор папки меню.
 *
 * @property id идентификатор папки каталога.
 */
data class MenuFolderId(var id: String)
