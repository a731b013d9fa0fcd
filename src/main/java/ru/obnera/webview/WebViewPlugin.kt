/*
 * Registers a plugin object exposing one feature, the web view fragment provider, requiring
 * nothing from other plugins.
 */
package ru.obnera.webview

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.webview.ui.WebViewFragmentProvider

/**
 * Плагин веб-страниц.
 */
object WebViewPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(WebViewFragmentProvider::class.java) { webViewFragmentProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    /**
     * Unit matches the BasePlugin<Unit> type argument, so this plugin offers nothing to customize.
     */
    override val customizationOptions = Unit

    private val webViewFragmentProvider = object : WebViewFragmentProvider {}
}
