package ru.gardetra.sbis.main_screen_decl.navigation.service

/**
 * Раздел навигации.
 *
 * @property itemId идентификатор раздела (навикс).
 * @property isVisible раздел показывается пользователю.
 */
data class NavigationServiceItem(
    val itemId: String,
    val isVisible: Boolean
)
