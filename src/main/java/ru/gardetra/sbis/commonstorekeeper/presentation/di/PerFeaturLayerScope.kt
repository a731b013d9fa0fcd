package ru.gardetra.sbis.commonstorekeeper.presentation.di

import javax.inject.Scope

/**
 * Область жизни компонентов слоя фичи.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFeaturLayerScope
