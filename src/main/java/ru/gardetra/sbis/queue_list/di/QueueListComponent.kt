/*
 * Declares what the queue list screens draw on: the queue domain feature is bound as an instance
 * at build time, and everything else, such as the resource provider, must come from
 * CommonSingletonComponent, the only dependency. create() sets both before build(), which Dagger
 * requires.
 */
package ru.gardetra.sbis.queue_list.di

import dagger.BindsInstance
import dagger.Component
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.queue_domain.QueueDomainCommandProvider

/**
 * Компонент модуля списка очередей: зависимости модуля для экранов.
 */
@Component(dependencies = [CommonSingletonComponent::class])
interface QueueListComponent {

    /** Фича домена очередей. */
    val queueDomainCommandProvider: QueueDomainCommandProvider

    /** Доступ к ресурсам. */
    val resourceProvider: ResourceProvider

    @Component.Builder
    interface Builder {

        /**
         * Binds the given feature object itself, so every consumer of this component shares the
         * caller's instance.
         */
        @BindsInstance
        fun queueDomainCommandProvider(provider: QueueDomainCommandProvider): Builder

        fun commonSingletonComponent(component: CommonSingletonComponent): Builder

        fun build(): QueueListComponent
    }

    companion object {

        /** Компонент над общим компонентом [common] и доменом очередей [queueDomain]. */
        fun create(common: CommonSingletonComponent, queueDomain: QueueDomainCommandProvider): QueueListComponent =
            DaggerQueueListComponent.builder()
                .commonSingletonComponent(common)
                .queueDomainCommandProvider(queueDomain)
                .build()
    }
}
