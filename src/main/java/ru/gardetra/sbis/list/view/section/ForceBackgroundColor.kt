package ru.gardetra.sbis.list.view.section

/** Фон секций списка. */
enum class ForceBackgroundColor {
    /** Без своего фона: виден фон списка. */
    NONE,
    /** Светлый (контрастный) фон. */
    WHITE,
    /** Тёмный (приглушённый) фон. */
    DARK
}
