package ru.obnera.chips_menu.chips_menu.domain.command

/** События списка меню чипсов. */
enum class EventType {
    /** Вместо данных показана заглушка (папка пуста). */
    ADD_STUB,

    /** Заглушка убрана. */
    REMOVE_STUB
}
