package ru.gardetra.sbis.notification_settings.ui.notifyinterval.data

/**
 * Значение барабана интервала уведомлений.
 *
 * @property value выбранное значение (например, минуты).
 * @property units значения, из которых выбирают.
 */
data class NotifyIntervalTimeViewModel(val value: Int, val units: List<Int>)
