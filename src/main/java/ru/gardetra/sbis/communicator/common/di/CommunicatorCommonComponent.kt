/*
 * Lists what communicator modules receive from the common component: the application context, a
 * deferred message controller provider, and a push center that is null when no push module is
 * connected. Dependencies on other modules are grouped under Dependency.
 */
package ru.gardetra.sbis.communicator.common.di

import android.content.Context
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.communicator.common.contract.UserActivityService
import ru.gardetra.sbis.communicator.generated.MessageController
import ru.gardetra.sbis.pushnotification.center.PushCenter

/**
 * Общие зависимости модулей коммуникатора.
 */
interface CommunicatorCommonComponent {
    val context: Context
    val messageController: DependencyProvider<MessageController>
    val pushCenter: PushCenter?
    val dependency: Dependency

    /** Зависимости коммуникатора от других модулей. */
    interface Dependency {
        val userActivityService: UserActivityService
    }
}
