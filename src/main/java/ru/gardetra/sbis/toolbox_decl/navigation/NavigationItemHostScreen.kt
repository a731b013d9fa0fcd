package ru.gardetra.sbis.toolbox_decl.navigation

/**
 * Экран, открываемый пунктом навигации.
 */
interface NavigationItemHostScreen {

    /** Идентификатор пункта навигации экрана. */
    val navxId: String

    /** Идентификатор контейнера вложенных экранов, null - экран открывает их не у себя. */
    val containerId: Int?
}
