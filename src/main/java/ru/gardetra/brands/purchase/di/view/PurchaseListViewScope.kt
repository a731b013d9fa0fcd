package ru.gardetra.brands.purchase.di.view

import javax.inject.Scope

/** Время жизни экрана списка покупок бренда. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PurchaseListViewScope
