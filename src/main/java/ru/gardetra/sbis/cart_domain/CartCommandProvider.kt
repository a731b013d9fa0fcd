package ru.gardetra.sbis.cart_domain

import ru.gardetra.sbis.cart_domain.command.CartCommandWrapper
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Поставщик команд работы с корзиной.
 */
interface CartCommandProvider : Feature {

    /** @SelfDocumented */
    val wrapper: CartCommandWrapper
}
