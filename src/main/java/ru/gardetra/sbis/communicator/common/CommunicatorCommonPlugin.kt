/*
 * Builds the shared communicator component from the application context and the plugin's optional
 * push center dependency. The plugin publishes no features of its own and serves other modules
 * only through component(). Each component call creates a new component object. The push center
 * provider is read on every access, and the user activity service is created once in the plugin.
 * When no push module is connected, pushCenter is null rather than an error.
 */
package ru.gardetra.sbis.communicator.common

import android.content.Context
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.communicator.common.contract.UserActivityService
import ru.gardetra.sbis.communicator.common.di.CommunicatorCommonComponent
import ru.gardetra.sbis.communicator.generated.DialogController
import ru.gardetra.sbis.communicator.generated.MessageController
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.pushnotification.center.PushCenter

/**
 * Плагин общих компонентов коммуникатора: контроллеры сообщений ядра, центр пушей и действия
 * пользователя в диалогах для точек входа коммуникатора.
 */
object CommunicatorCommonPlugin : BasePlugin<Unit>() {

    /**
     * Stays null until the plugin framework fills it through the optional PushCenter dependency
     * declared below.
     */
    private var pushCenterProvider: FeatureProvider<PushCenter>? = null

    /** Ответ в диалоге помечает его прочитанным. */
    private val userActivityService = UserActivityService { DialogController.instance().markDialogRead(it) }

    /** Общий компонент коммуникатора приложения [appContext]. */
    internal fun component(appContext: Context): CommunicatorCommonComponent = object : CommunicatorCommonComponent {
        override val context: Context = appContext
        // The lambda defers MessageController.instance() until the provider's get is called.
        override val messageController = DependencyProvider { MessageController.instance() }
        // This is a getter, not a stored value: the provider field is read at each access, so the
        // result follows whatever provider the plugin holds at that moment.
        override val pushCenter: PushCenter? get() = pushCenterProvider?.get()
        override val dependency = object : CommunicatorCommonComponent.Dependency {
            override val userActivityService = this@CommunicatorCommonPlugin.userActivityService
        }
    }

    /**
     * Empty, so other plugins get nothing from this one through the feature system.
     */
    override val api: Set<FeatureWrapper<out Feature>> = emptySet()

    override val dependency: Dependency = Dependency.Builder()
        .optional(PushCenter::class.java, ::pushCenterProvider)
        .build()

    override val customizationOptions = Unit
}
