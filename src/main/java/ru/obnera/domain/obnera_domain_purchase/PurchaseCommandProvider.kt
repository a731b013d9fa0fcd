/*
 * Feature handle for purchase commands and for new purchase list filters.
 */
package ru.obnera.domain.obnera_domain_purchase

import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.obnera.domain.obnera_domain_purchase.command.PurchaseCommandWrapper
import ru.obnera.domain.obnera_domain_purchase.command.PurchaseSimpleListFilter

/**
 * Провайдер команд покупок.
 */
interface PurchaseCommandProvider : Feature {
    /**
     * Implementations must supply this; simpleListFilter already has a default.
     */
    val wrapper: PurchaseCommandWrapper

    /** Новый фильтр списка покупок. */
    val simpleListFilter: PurchaseSimpleListFilter get() = PurchaseSimpleListFilter()
}
