package ru.gardetra.sbis.business.business_decl.receipt

import ru.gardetra.sbis.business.business_decl.receipt.provider.ReceiptFragmentProvider
import ru.gardetra.sbis.business.business_decl.receipt.provider.ReceiptProductEventProvider

/** Фича чеков: экран чека и события открытия товара из него. */
interface ReceiptFeature : ReceiptFragmentProvider, ReceiptProductEventProvider
