/*
 * Registers chat-message push handling after the plugin initializes. The optional PushCenter
 * dependency is bound into pushCenterProvider. doAfterInitialize maps the chat message push type
 * to a notification controller and subscribes it to that center.
 */
package ru.gardetra.sbis.communicator

import ru.gardetra.sbis.communicator.push.ChatMessageNotificationController
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.pushnotification.PushType
import ru.gardetra.sbis.pushnotification.SimplePushSubscriber
import ru.gardetra.sbis.pushnotification.center.PushCenter

/**
 * Плагин пуш-уведомлений коммуникатора: уведомления о сообщениях чатов с быстрым ответом.
 */
object CommunicatorPushPlugin : BasePlugin<Unit>() {

    /**
     * Stays null when no PushCenter is present; declaring it optional lets the plugin start
     * without it.
     */
    private var pushCenterProvider: FeatureProvider<PushCenter>? = null

    /**
     * Exposes no features to other plugins.
     */
    override val api: Set<FeatureWrapper<out Feature>> = emptySet()

    override val dependency: Dependency = Dependency.Builder()
        .optional(PushCenter::class.java, ::pushCenterProvider)
        .build()

    override val customizationOptions = Unit

    override fun doAfterInitialize() {
        // Without a push center, the method returns and nothing is subscribed.
        val pushCenter = pushCenterProvider?.get() ?: return
        SimplePushSubscriber(mapOf(PushType.SABYGET_CHAT_MESSAGE to ChatMessageNotificationController(application)))
            .subscribe(pushCenter)
    }
}
