// Stand-in for the native core's binding class MenuListOC (saby_menu): the native core is not available,
// so this type only carries the handle that MenuController's native factories return.
package ru.gardetra.sbis.saby_menu.generated

/** Объект ядра: список меню каталога. */
abstract class MenuListOC
