/*
 * Plugin object that exports no features and declares four required ones. Each require callback
 * stores the delivered provider in a lateinit field, and other code reads these fields later.
 * Reading a field before its callback has run throws UninitializedPropertyAccessException.
 */
package ru.obnera.company_details_host

import kotlin.collections.Set

import ru.obnera.declaration.feature.beautymasterdetails.ui.QueueDetailsFragmentProvider
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.queue_list_decl.QueueListFragmentProvider
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface

object BaseCompanyDetailsHostPlugin : BasePlugin<Unit>() {

    /**
     * Set only by the matching require callback in pluginDependency. The same holds for the next
     * three fields.
     */
    internal lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>
    internal lateinit var queueListFragmentProvider: FeatureProvider<QueueListFragmentProvider>
    internal lateinit var queueDetailsFragmentProvider: FeatureProvider<QueueDetailsFragmentProvider>
    internal lateinit var globalInformerInterface: FeatureProvider<GlobalInformerInterface>

    /**
     * This property is declared before dependency because object properties initialize in order.
     * If the order were swapped, dependency would read an unset value.
     */
    private val pluginDependency: Dependency = Dependency.Builder()
        .require(ContainerFrameIdProvider::class.java) { containerFrameIdProvider = it }
        .require(QueueListFragmentProvider::class.java) { queueListFragmentProvider = it }
        .require(QueueDetailsFragmentProvider::class.java) { queueDetailsFragmentProvider = it }
        .require(GlobalInformerInterface::class.java) { globalInformerInterface = it }
        .build()

    /**
     * Empty, so the plugin offers no features to other plugins.
     */
    override val api: Set<FeatureWrapper<out Feature>> = emptySet()

    override val dependency: Dependency = pluginDependency

    override val customizationOptions: Unit = Unit
}
