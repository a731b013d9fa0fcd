package ru.gardetra.sbis.main_screen_decl.navigation.service

/**
 * Узел иерархии разделов навигации: раздел и вложенные в него.
 */
data class NavigationServiceNode(
    val item: NavigationServiceItem,
    val children: List<NavigationServiceNode> = emptyList()
)
