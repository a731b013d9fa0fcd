package ru.obnera.chips_menu.chips_menu.di.view

import javax.inject.Scope

/** Время жизни экрана меню чипсов. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChipsMenuViewScope
