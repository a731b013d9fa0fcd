/*
 * Registers the receipt module. One lazily built ReceiptFeatureImpl is published under three
 * interfaces and wraps a ReceiptSingletonComponent built from the injected providers. The
 * component receives an anonymous ReceiptDependency whose getters call the providers on each
 * access, plus the rxBus taken once from the common component. Because everything is lazy, the
 * providers must be assigned before the first feature request.
 */
package ru.gardetra.sbis.business.receipt

import ru.gardetra.sbis.business.business_decl.receipt.ReceiptDependency
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptFeature
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptFeatureConfiguration
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptSource
import ru.gardetra.sbis.business.business_decl.receipt.provider.ReceiptFragmentProvider
import ru.gardetra.sbis.business.business_decl.receipt.provider.ReceiptProductEventProvider
import ru.gardetra.sbis.business.receipt.di.ReceiptSingletonComponent
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.verification_decl.permission.PermissionFeature
import ru.gardetra.sbis.video_monitoring_decl.VideoMonitoringFeature

/**
 * Plugin struct объект для модуля чеков.
 */
object ReceiptPlugin : BasePlugin<Unit>() {

    /**
     * All three entries return the same feature instance, so consumers of any of these interfaces
     * share one object and one component.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ReceiptFeature::class.java) { feature },
        FeatureWrapper(ReceiptFragmentProvider::class.java) { feature },
        FeatureWrapper(ReceiptProductEventProvider::class.java) { feature }
    )

    /**
     * Four dependencies are mandatory; video monitoring is optional, and its provider stays null
     * when absent.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponentProvider)
        .require(ReceiptSource::class.java, ::receiptSourceProvider)
        .require(PermissionFeature::class.java, ::permissionFeatureProvider)
        .require(ReceiptFeatureConfiguration::class.java, ::receiptConfigProvider)
        .optional(VideoMonitoringFeature::class.java, ::videoMonitoringFeatureProvider)
        .build()

    override val customizationOptions = Unit

    val feature: ReceiptFeature by lazy { createFeature() }

    internal val receiptSingletonComponent: ReceiptSingletonComponent by lazy { createReceiptSingletonComponent() }

    internal lateinit var receiptSourceProvider: FeatureProvider<ReceiptSource>
    internal lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>
    internal lateinit var permissionFeatureProvider: FeatureProvider<PermissionFeature>
    internal lateinit var receiptConfigProvider: FeatureProvider<ReceiptFeatureConfiguration>
    internal var videoMonitoringFeatureProvider: FeatureProvider<VideoMonitoringFeature>? = null

    private fun createFeature(): ReceiptFeature = ReceiptFeatureImpl(receiptSingletonComponent)

    private fun createReceiptSingletonComponent() = ReceiptSingletonComponent(
        object : ReceiptDependency {
            // These are getters, not stored values: each read goes back to the provider instead of
            // caching the result when the component is created.
            override val featureConfiguration get() = receiptConfigProvider.get()
            override val receiptSource get() = receiptSourceProvider.get()
            // Yields null when the optional video-monitoring dependency was not supplied;
            // ReceiptRouter then skips the video screen.
            override val videoMonitoringFeature get() = videoMonitoringFeatureProvider?.get()
        },
        commonSingletonComponentProvider.get().rxBus
    )
}
