package ru.gardetra.sbis.disk.diskmain.di

import javax.inject.Scope

/**
 * Область жизни компонента экрана диска [DiskComponent].
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DiskScope
