package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di

import javax.inject.Scope

/**
 * Скоуп для папок/дисков.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DiskV2DIScope
