/*
 * Registers the web document viewer feature with the plugin system. The feature comes from a
 * lazily built Dagger component. The common singleton component is declared as a required
 * dependency, and its provider is stored in commonSingletonComponent. networkUtils reads that
 * provider on every access, so the provider must be set before any screen asks for it.
 */
package ru.gardetra.sbis.docwebviewer

import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.docwebviewer.contract.DocWebViewerDependency
import ru.gardetra.sbis.docwebviewer.di.DaggerDocWebViewerSingletonComponent
import ru.gardetra.sbis.docwebviewer.di.DocWebViewerSingletonComponent
import ru.gardetra.sbis.edo_decl.document.DocWebViewerFeature
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин просмотра документов в вебе.
 */
object DocWebViewerPlugin : BasePlugin<Unit>() {

    /**
     * The feature lambda reads component, so the graph is built on the first feature request.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(DocWebViewerFeature::class.java) { component.docWebViewerFeature }
    )

    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponent)
        .build()

    override val customizationOptions = Unit

    /**
     * Set by the require call in the dependency declaration; reading it earlier throws, as it is
     * lateinit.
     */
    private lateinit var commonSingletonComponent: FeatureProvider<CommonSingletonComponent>

    /** Граф модуля. */
    internal val component: DocWebViewerSingletonComponent by lazy {
        // The dependency object is passed to the graph as a bound instance.
        DaggerDocWebViewerSingletonComponent.factory().create(object : DocWebViewerDependency {
            // A getter, not a stored value: each read goes through the provider to the common
            // component's networkUtils.
            override val networkUtils: NetworkUtils get() = commonSingletonComponent.get().networkUtils
        })
    }
}
