package ru.gardetra.sbis.common.util.di

import javax.inject.Scope

/**
 * Область Dagger на всё время жизни приложения: один экземпляр на компонент уровня приложения.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PerApp
