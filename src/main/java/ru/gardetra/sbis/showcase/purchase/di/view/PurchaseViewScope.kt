package ru.gardetra.sbis.showcase.purchase.di.view

import javax.inject.Scope

/** Время жизни экрана списка покупок. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PurchaseViewScope
