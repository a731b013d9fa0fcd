package ru.gardetra.sbis.queue_list

/**
 * Настройки модуля списка очередей.
 */
class QueueListConfig {
    /** Доступно ли добавление в избранное. */
    var favoriteEnabled: Boolean = true
}
