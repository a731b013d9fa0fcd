/*
 * Publishes the subscriber factory as a feature. In initialize it registers a receiver that turns
 * subscribe and unsubscribe broadcasts into calls on one subscriber. The Dagger component is built
 * lazily, on the first feature request or in initialize. The provider it is given calls
 * EventManagerService.instance() each time it is used.
 */
package ru.gardetra.sbis.platform_event_manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.mvp.interactor.crudinterface.event.DefaultEventManagerServiceSubscriber
import ru.gardetra.sbis.platform.generated.EventManagerService
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.toolbox_decl.eventmanager.EventManagerServiceSubscriberFactory

/**
 * Плагин менеджера событий платформы: публикует фабрику подписчиков на события сервера и передаёт
 * сервису событий ядра подписки экранов, объявленные широковещательно
 * ([DefaultEventManagerServiceSubscriber]).
 */
object EventManagerPlugin : BasePlugin<Unit>() {

    private val component: EventManagerComponent by lazy {
        DaggerEventManagerComponent.builder()
            .eventManagerServiceComponent(
                DaggerEventManagerServiceComponent.builder()
                    .withEventManagerService(DependencyProvider { EventManagerService.instance() })
                    .build()
            )
            .build()
    }

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(EventManagerServiceSubscriberFactory::class.java) {
            component.getEventManagerServiceSubscriberFactory()
        }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    override fun initialize() {
        // A single subscriber, created at initialize, serves every broadcast the receiver gets.
        val subscriber = component.getEventManagerServiceSubscriberFactory().create()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A broadcast without the event-name extra is ignored, and so is any action other
                // than subscribe or unsubscribe.
                val eventName = intent.getStringExtra(DefaultEventManagerServiceSubscriber.EXTRA_EVENT_NAME) ?: return
                when (intent.action) {
                    DefaultEventManagerServiceSubscriber.ACTION_SUBSCRIBE -> subscriber.subscribe(eventName)
                    DefaultEventManagerServiceSubscriber.ACTION_UNSUBSCRIBE -> subscriber.unsubscribe(eventName)
                }
            }
        }
        val filter = IntentFilter(DefaultEventManagerServiceSubscriber.ACTION_SUBSCRIBE).apply {
            addAction(DefaultEventManagerServiceSubscriber.ACTION_UNSUBSCRIBE)
        }
        // RECEIVER_NOT_EXPORTED exists from API 33; with it, the receiver only gets broadcasts
        // from this app. Older versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // application is assigned in setup, which PluginManager runs for every module before
            // any initialize.
            application.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            application.registerReceiver(receiver, filter)
        }
    }
}
