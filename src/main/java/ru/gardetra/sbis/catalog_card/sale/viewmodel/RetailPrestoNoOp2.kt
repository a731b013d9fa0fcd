package ru.gardetra.sbis.catalog_card.sale.viewmodel

/**
 * Пустой колбек, ничего не делает
 */
private val retailPrestoNoOp2: () -> Unit = {}
