// Stand-in for the native core's observer of MenuListOC (saby_menu): receives the list's changes.
package ru.gardetra.sbis.saby_menu.generated

/** Наблюдатель списка меню ядра. */
abstract class MenuListOCObserver {

    /** Список заменён целиком строками [items]. */
    abstract fun onReset(items: ArrayList<MenuListRecord>)

    /** Строки [items] добавлены начиная с индекса [index]. */
    abstract fun onAdd(index: Int, items: ArrayList<MenuListRecord>)

    /** Строки [items] заменены начиная с индекса [index]. */
    abstract fun onReplace(index: Int, items: ArrayList<MenuListRecord>)

    /** Загрузка страницы окончена; [errorCode] и [message] — ошибка, null — без ошибки. */
    abstract fun onSync(errorCode: Int?, message: String?)
}
