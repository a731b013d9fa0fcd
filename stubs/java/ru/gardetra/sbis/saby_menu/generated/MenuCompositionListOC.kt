// Stand-in for the native core's binding class MenuCompositionListOC (saby_menu): the native core is not available,
// so this type only carries the handle that MenuController's native factories return.
package ru.gardetra.sbis.saby_menu.generated

/** Объект ядра: список состава позиции меню (модификаторов). */
abstract class MenuCompositionListOC
