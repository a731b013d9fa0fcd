// Stand-in for the native core's binding class CompilationManager (saby_menu_compilation): the
// native core is not available, so this type only carries the handle that MenuController returns.
package ru.gardetra.sbis.saby_menu_compilation.generated

/** Объект ядра: менеджер подборок меню. */
abstract class CompilationManager
