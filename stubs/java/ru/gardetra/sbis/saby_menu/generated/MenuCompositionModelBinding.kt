// Stand-in for the native core's binding class MenuCompositionModelBinding (saby_menu): the handle
// that MenuController's factory returns for the binding of a position's composition model.
package ru.gardetra.sbis.saby_menu.generated

/** Объект ядра: привязка модели состава позиции меню. */
class MenuCompositionModelBinding
