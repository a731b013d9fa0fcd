package ru.gardetra.sbis.disk.base.viewstate

/**
 * Состояние экрана, которое меняется только через редактор [EDITOR]; фиксация правок сообщает,
 * что изменилось ([CHANGES]).
 */
interface ViewState<EDITOR : ViewStateEditor<CHANGES>, CHANGES> {

    /** Редактор с применёнными правками [edit], ещё не зафиксированными. */
    fun editWithoutCommit(edit: EDITOR.() -> Unit): EDITOR

    /** Применить правки [edit] и зафиксировать их. */
    fun edit(edit: EDITOR.() -> Unit): CHANGES = editWithoutCommit(edit).commit()
}
