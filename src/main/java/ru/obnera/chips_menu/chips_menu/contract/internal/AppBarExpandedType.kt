package ru.obnera.chips_menu.chips_menu.contract.internal

/** Состояние шапки (AppBar) меню чипсов. */
enum class AppBarExpandedType {
    /** Раскрыта, подборки и заголовок видны. */
    EXPANDED_AND_VISIBLE,

    /** Свёрнута; видимость подборок не меняется. */
    COLLAPSED,

    /** Свёрнута, подборки и заголовок видны. */
    COLLAPSED_AND_VISIBLE,

    /** Свёрнута, подборки и заголовок скрыты. */
    COLLAPSED_AND_GONE
}
