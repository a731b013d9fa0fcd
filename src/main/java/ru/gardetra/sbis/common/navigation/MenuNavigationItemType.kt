package ru.gardetra.sbis.common.navigation

/**
 * Раздел навигационного меню главного экрана, который открывает интент.
 */
enum class MenuNavigationItemType {
    /** Уведомления. */
    NOTIFICATIONS
}
