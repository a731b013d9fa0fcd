/*
 * Supplies the queue domain's two bindings to its component: a fresh mutable list filter per
 * request, and one command wrapper per component built over QueuesManager.instance().
 */
package ru.gardetra.sbis.queue_domain.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.gardetra.electronic.queue.mobile.generated.QueuesManager
import ru.gardetra.sbis.queue_domain.command.QueueDomainCommandWrapper
import ru.gardetra.sbis.queue_domain.command.QueueDomainCommandWrapperImpl
import ru.gardetra.sbis.queue_domain.command.QueuesListFilter

/**
 * Модуль домена очередей.
 */
@Module
internal object QueueDomainModule {

    /** Новый фильтр на каждый запрос: фильтр изменяемый. */
    @Provides
    fun provideFilter(): QueuesListFilter = QueuesListFilter()

    @Provides
    @Singleton
    fun provideWrapper(): QueueDomainCommandWrapper = QueueDomainCommandWrapperImpl(QueuesManager.instance())
}
