package ru.gardetra.sbis.showcase.purchase.contract.internal

/**
 * Роутер экрана списка покупок.
 */
internal interface PurchaseRouter
