/*
 * Exposes what the chips menu screens take from the module that hosts them: the panel container,
 * the feature dependency, domain commands and resources. The view component reads these getters
 * while it builds the screen's objects.
 */
package ru.obnera.chips_menu.chips_menu.di

import ru.obnera.chips_menu.chips_menu.contract.ChipsMenuDependency
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common.util.ResourceProvider

/** Компонент модуля меню чипсов: то, что экраны меню берут у плагина. */
interface ChipsMenuComponent {

    /** Контейнер главной активности для панелей. */
    fun getContainerId(): Int

    /**
     * Goes to the router together with the container id.
     */
    fun getDependency(): ChipsMenuDependency

    fun getDomainCommandProvider(): DomainCommandProvider

    fun getResourceProvider(): ResourceProvider

    interface Builder {
        fun dependency(dependency: ChipsMenuDependency): Builder
        fun containerId(containerId: Int): Builder
        fun domainProvider(domainProvider: DomainCommandProvider): Builder
        fun commonSingletonComponent(commonSingletonComponent: CommonSingletonComponent): Builder
        fun build(): ChipsMenuComponent
    }
}
