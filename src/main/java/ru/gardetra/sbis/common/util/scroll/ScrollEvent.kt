package ru.gardetra.sbis.common.util.scroll

/** Событие прокрутки контента: настоящее или посланное программно (FAKE). */
enum class ScrollEvent {
    SCROLL_UP,
    SCROLL_DOWN,
    SCROLL_UP_FAKE,
    SCROLL_DOWN_FAKE,
    /** Программная прокрутка вверх без анимации скрытия/показа панелей. */
    SCROLL_UP_FAKE_SOFT
}
