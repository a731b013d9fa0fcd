/*
 * Registers a plugin that exposes a company command provider and builds its Dagger component
 * lazily from the common singleton component. The dependency callback must store featureProvider
 * before getComponent is first called.
 */
package ru.obnera.domain.company

import ru.obnera.domain.company.di.CompanyComponent
import ru.obnera.domain.company.di.DaggerCompanyComponent
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

object CompanyPlugin : BasePlugin<Unit>() {

    /** Provider of the common singleton component, set once the dependency is resolved. */
    @JvmField
    var featureProvider: FeatureProvider<CommonSingletonComponent>? = null

    /**
     * Built on the first getComponent call; a null featureProvider then throws, and because lazy
     * does not cache failures, a later call retries.
     */
    private val componentLazy: Lazy<CompanyComponent> = lazy {
        DaggerCompanyComponent.factory().create(featureProvider!!.get())
    }

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(CompanyCommandProvider::class.java) { createCommandProvider() }
    )

    /**
     * The callback keeps the resolved provider for componentLazy.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java) { featureProvider = it }
        .build()

    /**
     * Each call returns a new, empty anonymous implementation.
     */
    @JvmStatic
    fun createCommandProvider(): CompanyCommandProvider = object : CompanyCommandProvider {}

    fun getComponent(): CompanyComponent = componentLazy.value

    override val customizationOptions = Unit
}
