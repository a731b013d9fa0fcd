/*
 * Declares the queue-list plugin as a single object. It names the two features it needs (a common
 * singleton component and the queue domain command provider) and exposes one feature to other
 * plugins: a QueueListFragmentProvider backed by QueueListFeature. The required providers are
 * stored in lateinit fields that the lazy singletonComponent reads on first access, so the
 * component can only be built after both fields have been assigned.
 */
package ru.gardetra.sbis.queue_list

import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.queue_domain.QueueDomainCommandProvider
import ru.gardetra.sbis.queue_list.contract.QueueListFeature
import ru.gardetra.sbis.queue_list.di.QueueListComponent
import ru.gardetra.sbis.queue_list_decl.QueueListFragmentProvider

/**
 * Plugin описание для плагина списка очередей.
 *
 * @property commonSingletonComponentProvider провайдер фичи [CommonSingletonComponent].
 * @property queueDomainCommandProvider провайдер фичи [QueueDomainCommandProvider].
 *
 * @property singletonComponent фича компонента.
 *
 * @property api API для других плагинов.
 * @property dependency зависимости плагина.
 * @property customizationOptions опции конфигурации для плагина.
 */
object QueueListPlugin : BasePlugin<QueueListConfig>() {

    /**
     * Lateinit: reading this before it is assigned throws UninitializedPropertyAccessException.
     * Its property reference is passed to Dependency.Builder.require in the dependency block
     * below.
     */
    internal lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>

    internal lateinit var queueDomainCommandProvider: FeatureProvider<QueueDomainCommandProvider>

    /**
     * Built once, on first access, from both providers; that access must come after the two
     * lateinit fields are set, or it throws.
     */
    internal val singletonComponent: QueueListComponent by lazy {
        QueueListComponent.create(
            commonSingletonComponentProvider.get(),
            queueDomainCommandProvider.get()
        )
    }

    /**
     * Each request for QueueListFragmentProvider is answered by the lambda, which builds a new
     * QueueListFeature.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(QueueListFragmentProvider::class.java) { QueueListFeature() }
    )

    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponentProvider)
        .require(QueueDomainCommandProvider::class.java, ::queueDomainCommandProvider)
        .build()

    /**
     * Read by QueueListViewModule when deciding whether favorites are shown in the list.
     */
    override val customizationOptions: QueueListConfig = QueueListConfig()
}
