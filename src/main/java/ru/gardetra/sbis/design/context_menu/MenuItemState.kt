package ru.gardetra.sbis.design.context_menu

/**
 * Состояние отметки пункта меню.
 */
enum class MenuItemState {
    /** Пункт отмечен. */
    ON,

    /** Пункт без отметки, но место под отметку оставлено: пункт стоит в ряду с отмеченными. */
    MIXED,

    /** Пункт без отметки. */
    OFF
}
