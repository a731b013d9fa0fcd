/*
 * Builds a component whose properties are getters. Each read calls get() on the plugin's provider
 * again instead of caching the first result.
 */
package ru.evlaria.clients.promocode_details

import ru.evlaria.clients.promocode_details.di.PromocodeDetailsComponent

/**
 * Компонент над зависимостями [PromocodeDetailsPlugin]; каждая читается у её поставщика при обращении.
 */
internal fun singletonComponentInitializer(): PromocodeDetailsComponent =
    object : PromocodeDetailsComponent {
        override val commonSingletonComponent get() = PromocodeDetailsPlugin.commonSingletonComponentProvider.get()
        override val containerFrameIdProvider get() = PromocodeDetailsPlugin.containerFrameIdProvider.get()
        override val promocodeCommandProvider get() = PromocodeDetailsPlugin.promocodeCommandProvider.get()
        override val gPayWalletCommandProvider get() = PromocodeDetailsPlugin.gPayWalletCommandProvider.get()
        // The safe call keeps this null when the plugin holds no company details provider, instead
        // of throwing.
        override val companyDetailsFragmentProvider get() = PromocodeDetailsPlugin.companyDetailsFragmentProvider?.get()
    }
