package ru.gardetra.sbis.showcase.reviewlist.di.view

import javax.inject.Scope

/** Время жизни экрана списка отзывов. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ReviewListViewScope
