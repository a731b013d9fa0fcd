// Stand-in for the native core's observer of MenuCompositionListOC (saby_menu): receives the changes
// of a position's composition.
package ru.gardetra.sbis.saby_menu.generated

/** Наблюдатель состава позиции меню. */
abstract class MenuCompositionListOCObserver {

    /** Состав заменён целиком строками [items]. */
    abstract fun onReset(items: ArrayList<MenuCompositionListItem>)

    /** Строка [index] заменена на [item]. */
    abstract fun onReplace(index: Int, item: MenuCompositionListItem)

    /** Загрузка окончена; [errorCode] и [message] — ошибка, null — без ошибки. */
    abstract fun onSync(errorCode: Int?, message: String?)
}
