package ru.gardetra.sbis.queue_list.queue_list.di

import javax.inject.Scope

/**
 * Область жизни экрана списка очередей.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class QueueListViewScope
