package ru.gardetra.sbis.catalog_list.di

import ru.gardetra.sbis.cart_domain.CartCommandProvider
import ru.gardetra.sbis.compilation_domain.CompilationProvider
import ru.gardetra.sbis.menu_domain.MenuCommandProvider

/**
 * Утилита для хранения и передачи провайдеров команд в рамках компонента
 */
data class DomainCommandProvider(
        val cartCommandProvider: CartCommandProvider,
        val menuCommandProvider: MenuCommandProvider,
        val compilationProvider: CompilationProvider
)
