/*
 * Registers the code reader plugin. It exports a CodeReaderFragmentProvider and needs no
 * dependencies or settings.
 */
package ru.gardetra.sbis.showcase.codereader

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.codereader.ui.CodeReaderFragmentProvider

/**
 * Плагин считывания кода.
 */
object CodeReaderPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(CodeReaderFragmentProvider::class.java) { codeReaderFragmentProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    /**
     * The anonymous object overrides nothing and relies on the interface's own members.
     */
    private val codeReaderFragmentProvider = object : CodeReaderFragmentProvider {}
}
