/*
 * Builds the conversation singleton dependencies from the common app component, the module
 * dependency and a function that yields the push centre. Context, themed context and lifecycle
 * tracker are getters that read from common on every access. The clipboard manager, push manager,
 * theme repository and date formatter are created once, during construction of this object, so
 * common.context must already be usable at that point.
 */
package ru.gardetra.sbis.communicator.crm.conversation.di.singleton

import android.content.Context
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common.lifecycle.AppLifecycleTracker
import ru.gardetra.sbis.common.util.ClipboardManager
import ru.gardetra.sbis.communicator.common.crud.ThemeRepository
import ru.gardetra.sbis.communicator.common.crud.ThemeRepositoryImpl
import ru.gardetra.sbis.communicator.common.push.MessagesPushManager
import ru.gardetra.sbis.communicator.crm.conversation.contract.CRMConversationDependency
import ru.gardetra.sbis.communicator.generated.DialogController
import ru.gardetra.sbis.communicator.generated.MessageCollectionStorageProvider
import ru.gardetra.sbis.communicator.generated.MessageController
import ru.gardetra.sbis.communicator.generated.ThemeController
import ru.gardetra.sbis.design.list_header.format.ListDateFormatter
import ru.gardetra.sbis.localfeaturetoggle.domain.LocalFeatureToggleService
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext
import ru.gardetra.sbis.pushnotification.center.PushCenter

/**
 * Синглтон-зависимости переписки с поддержкой: общие зависимости приложения [common], зависимости от
 * модулей [dependency], контроллеры ядра и уведомления центра пушей [pushCenter].
 */
internal class CRMConversationSingletonComponentImpl(
    private val common: CommonSingletonComponent,
    override val dependency: CRMConversationDependency,
    pushCenter: () -> PushCenter?
) : CRMConversationSingletonComponent {
    override val context: Context get() = common.context
    override val themedContext: SbisThemedContext get() = common.themedContext
    override val appLifecycleTracker: AppLifecycleTracker get() = common.appLifecycleTracker
    /**
     * Each DependencyProvider wraps a lambda, so instance() runs only when get is called and
     * building this component does not touch the core controllers.
     */
    override val messageController = DependencyProvider { MessageController.instance() }
    override val messageCollectionStorageProvider = DependencyProvider { MessageCollectionStorageProvider.instance() }
    override val dialogController = DependencyProvider { DialogController.instance() }
    /**
     * The repository receives a lambda rather than a ThemeController, so the controller is
     * obtained only when the repository invokes it.
     */
    override val themeRepository: ThemeRepository = ThemeRepositoryImpl { ThemeController.instance() }
    override val clipboardManager = ClipboardManager(common.context)
    /**
     * pushCenter is only handed on here, never stored. The push manager gets the function itself
     * rather than its result, which may be null.
     */
    override val messagesPushManager = MessagesPushManager(pushCenter)
    override val localFeatureToggleService = object : LocalFeatureToggleService {}
    override val dateTimeWithTodayStandardFormatter = ListDateFormatter.DateTimeWithTodayStandard(common.context)
}
