/*
 * Dagger component that supplies QuickReplyManager for replies sent from notifications. It draws
 * the message controller and push center from CommunicatorCommonComponent, and takes the activity
 * service and reply model through its builder.
 */
package ru.gardetra.sbis.communicator.di.quickreply

import dagger.BindsInstance
import dagger.Component
import ru.gardetra.sbis.communicator.common.contract.UserActivityService
import ru.gardetra.sbis.communicator.common.di.CommunicatorCommonComponent
import ru.gardetra.sbis.communicator.quickreply.QuickReplyManager
import ru.gardetra.sbis.communicator.quickreply.QuickReplyModel

/**
 * Компонент быстрого ответа из уведомления.
 */
@Component(dependencies = [CommunicatorCommonComponent::class])
interface QuickReplyComponent {

    /** Отправка ответа. */
    val manager: QuickReplyManager

    /**
     * Every builder method must be called before build(), because the implementation rejects
     * missing values.
     */
    @Component.Builder
    interface Builder {
        /**
         * This is a component dependency, not a bound instance: its getters provide objects to
         * this graph.
         */
        fun communicatorCommonComponent(component: CommunicatorCommonComponent): Builder

        /**
         * The service is bound as an instance that the graph can inject directly.
         */
        @BindsInstance
        fun userActivityService(service: UserActivityService): Builder

        @BindsInstance
        fun quickReplyModel(model: QuickReplyModel): Builder

        fun build(): QuickReplyComponent
    }
}
