package ru.gardetra.sbis.language.presentation.di

import javax.inject.Scope

/** Время жизни панели смены языка. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChangeLanguageScope
