/*
 * Dagger module that builds the core-event subscriber from a Context and wraps it in a
 * SubscriptionManager. Requesting a SubscriptionManager therefore builds a subscriber first.
 */
package ru.gardetra.sbis.attachments.base.di

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.mvp.interactor.crudinterface.event.DefaultEventManagerServiceSubscriber
import ru.gardetra.sbis.mvp.interactor.crudinterface.event.EventManagerServiceSubscriber
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager

/**
 * Менеджер подписок на события ядра для экранов вложений.
 */
@Module
class SubscriptionManagerDIModule {

    /**
     * This binding has no scope annotation, so each request creates a new subscriber.
     */
    @Provides
    fun eventManagerServiceSubscriber(context: Context): EventManagerServiceSubscriber =
        DefaultEventManagerServiceSubscriber(context)

    /**
     * Also unscoped, so each SubscriptionManager gets a subscriber freshly provided by the method
     * above.
     */
    @Provides
    fun subscriptionManager(subscriber: EventManagerServiceSubscriber): SubscriptionManager =
        SubscriptionManager(subscriber)
}
