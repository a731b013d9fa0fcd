package ru.gardetra.sbis.queue_domain.di

import dagger.Component
import javax.inject.Singleton
import ru.gardetra.sbis.queue_domain.QueueDomainCommandProvider

/**
 * Компонент домена очередей.
 */
@Singleton
@Component(modules = [QueueDomainModule::class])
interface QueueDomainComponent : QueueDomainCommandProvider
