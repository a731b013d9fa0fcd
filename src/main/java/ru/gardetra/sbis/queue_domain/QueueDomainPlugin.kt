/*
 * Registers the queue domain as a plugin whose single exported feature forwards to one lazily
 * built Dagger component. Each request for QueueDomainCommandProvider yields an anonymous
 * QueueDomainComponent whose getFilter and getWrapper delegate to that shared component, so every
 * consumer draws from the same object graph.
 */
package ru.gardetra.sbis.queue_domain

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.queue_domain.command.QueueDomainCommandWrapper
import ru.gardetra.sbis.queue_domain.command.QueuesListFilter
import ru.gardetra.sbis.queue_domain.di.DaggerQueueDomainComponent
import ru.gardetra.sbis.queue_domain.di.QueueDomainComponent

/**
 * Плагин хранилища данных домена очередей.
 *
 */
object QueueDomainPlugin : BasePlugin<Unit>() {

    /**
     * Built on first access and then reused; lazy's default synchronized mode builds it only once
     * even under concurrent first access.
     */
    private val singletonComponent: QueueDomainComponent by lazy { DaggerQueueDomainComponent.create() }

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(QueueDomainCommandProvider::class.java) {
            // A new delegate object is created each time this factory runs, but it holds no state
            // of its own.
            object : QueueDomainComponent {
                override fun getFilter(): QueuesListFilter {
                    return singletonComponent.getFilter()
                }

                override fun getWrapper(): QueueDomainCommandWrapper {
                    return singletonComponent.getWrapper()
                }
            }
        }
    )

    /**
     * No other plugins or features are required.
     */
    override val dependency: Dependency = Dependency.Builder()
        .build()

    /**
     * Unit because the plugin accepts no customization options.
     */
    override val customizationOptions = Unit
}
