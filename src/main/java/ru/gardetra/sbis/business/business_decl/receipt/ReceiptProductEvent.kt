package ru.gardetra.sbis.business.business_decl.receipt

/** Запрос открыть товар [nomenclatureUuid] позиции чека. */
data class ReceiptProductEvent(val nomenclatureUuid: String)
