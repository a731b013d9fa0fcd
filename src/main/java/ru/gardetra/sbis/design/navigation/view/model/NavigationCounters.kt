package ru.gardetra.sbis.design.navigation.view.model

/**
 * Счётчики пункта навигации.
 *
 * @property name имя счётчика.
 * @property unreadCount непрочитанные; показываются на пункте, если больше нуля.
 * @property unviewedCount непросмотренные.
 * @property totalCount всего.
 */
data class NavigationCounters(
    val name: String,
    val unreadCount: Int,
    val unviewedCount: Int,
    val totalCount: Int
)
