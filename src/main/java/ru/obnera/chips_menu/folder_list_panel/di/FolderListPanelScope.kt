package ru.obnera.chips_menu.folder_list_panel.di

import javax.inject.Scope

/** Время жизни панели всех папок меню чипсов. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FolderListPanelScope
