// Stand-in for the native core's compilation record (saby_menu_compilation): a heading and the menu
// positions of one compilation.
package ru.gardetra.sbis.saby_menu_compilation.generated

import ru.gardetra.sbis.saby_menu.generated.MenuListRecord

/** Подборка: заголовок [heading] и позиции [items]. */
class CompilationRecord(val heading: String, val items: ArrayList<MenuListRecord>) {

    override fun toString(): String = "CompilationRecord{heading=$heading,items=${items.size}}"
}
