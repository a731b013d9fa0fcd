package ru.gardetra.sbis.design_notification.popup

/**
 * Стиль всплывающего уведомления.
 *
 * @property icon знак перед текстом уведомления.
 */
enum class SbisPopupNotificationStyle(val icon: String) {
    SUCCESS("\u2713"),
    ERROR("\u26A0")
}
