/*
 * Registers a CompilationProvider as the plugin's only exported feature, with no dependencies and
 * no customization options. The provider's getters read from a Dagger component that is built
 * lazily on first access, so wrapper and filter are taken from the component on every read.
 */
package ru.gardetra.sbis.compilation_domain

import ru.gardetra.sbis.compilation_domain.command.CompilationCommandWrapper
import ru.gardetra.sbis.compilation_domain.command.CompilationFilter
import ru.gardetra.sbis.compilation_domain.di.CompilationComponent
import ru.gardetra.sbis.compilation_domain.di.DaggerCompilationComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин подборок каталога.
 */
object CompilationPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(CompilationProvider::class.java) { compilationProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    /** Компонент модуля, создаётся при первом обращении к командам. */
    private val component: CompilationComponent by lazy { DaggerCompilationComponent.create() }

    private val compilationProvider = object : CompilationProvider {
        override val wrapper: CompilationCommandWrapper get() = component.wrapper
        // Read through a getter, so each access goes to the component rather than reusing an
        // earlier filter object.
        override val filter: CompilationFilter get() = component.filter
    }
}
