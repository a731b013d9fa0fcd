package ru.gardetra.sbis.disk.diskmain.v2.ui.sort.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/** Скоуп для DI */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class DiskSortSelectionDIScope
