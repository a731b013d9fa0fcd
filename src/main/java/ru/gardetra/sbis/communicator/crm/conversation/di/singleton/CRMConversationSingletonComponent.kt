/*
 * Lists the app-wide dependencies that each support conversation screen component is assembled
 * from. Core controllers come wrapped in DependencyProvider, so a consumer obtains the controller
 * by calling get rather than receiving it directly. The other members are exposed as they are,
 * including both a plain and a themed context.
 */
package ru.gardetra.sbis.communicator.crm.conversation.di.singleton

import android.content.Context
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.lifecycle.AppLifecycleTracker
import ru.gardetra.sbis.common.util.ClipboardManager
import ru.gardetra.sbis.communicator.common.crud.ThemeRepository
import ru.gardetra.sbis.communicator.common.push.MessagesPushManager
import ru.gardetra.sbis.communicator.crm.conversation.contract.CRMConversationDependency
import ru.gardetra.sbis.communicator.generated.DialogController
import ru.gardetra.sbis.communicator.generated.MessageCollectionStorageProvider
import ru.gardetra.sbis.communicator.generated.MessageController
import ru.gardetra.sbis.design.list_header.format.ListDateFormatter
import ru.gardetra.sbis.localfeaturetoggle.domain.LocalFeatureToggleService
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext

/**
 * Синглтон-зависимости переписки с поддержкой: из них строится компонент каждого экрана.
 */
interface CRMConversationSingletonComponent {
    val context: Context
    val themedContext: SbisThemedContext
    val dependency: CRMConversationDependency
    /**
     * Consumers call get on each of these three providers to obtain the core controller at the
     * moment they need it, not when the component is built.
     */
    val messageController: DependencyProvider<MessageController>
    val messageCollectionStorageProvider: DependencyProvider<MessageCollectionStorageProvider>
    val dialogController: DependencyProvider<DialogController>
    val themeRepository: ThemeRepository
    val clipboardManager: ClipboardManager
    val messagesPushManager: MessagesPushManager
    val appLifecycleTracker: AppLifecycleTracker
    val localFeatureToggleService: LocalFeatureToggleService
    val dateTimeWithTodayStandardFormatter: ListDateFormatter.DateTimeWithTodayStandard
}
