/*
 * Dagger component for a single conversation screen. Its builder takes the singleton component as
 * a dependency and binds the screen's view-model store owner, conversation info and view model as
 * instances, and CRMConversationModule builds the rest from those. Dagger makes build() throw if
 * any of the four was not set. The exposed getters are what the screen reads: the combined
 * presenter, the dependency, the message view pool and the date updater.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di

import androidx.lifecycle.ViewModelStoreOwner
import dagger.BindsInstance
import dagger.Component
import ru.gardetra.sbis.communicator.crm.conversation.contract.CRMConversationDependency
import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.CRMConversationContract
import ru.gardetra.sbis.communicator.crm.conversation.data.CRMCoreConversationInfo
import ru.gardetra.sbis.communicator.crm.conversation.di.singleton.CRMConversationSingletonComponent
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.viewmodel.CRMConversationViewModel
import ru.gardetra.sbis.design.list_header.ListDateViewUpdater
import ru.gardetra.sbis.design.message_view.utils.MessageViewPool

/**
 * Компонент одного экрана переписки с поддержкой.
 */
@Component(dependencies = [CRMConversationSingletonComponent::class], modules = [CRMConversationModule::class])
interface CRMConversationComponent {

    /**
     * Bound by provideConversationPresenter with no scope, so each read builds a new presenter
     * tree.
     */
    val crmConversationPresenter: CRMConversationContract.CRMConversationPresenterContract

    val dependency: CRMConversationDependency

    /**
     * Also unscoped: each read builds a new pool from the themed context.
     */
    val messageViewPool: MessageViewPool

    val listDateViewUpdater: ListDateViewUpdater

    @Component.Builder
    interface Builder {
        fun crmConversationSingletonComponent(crmConversationSingletonComponent: CRMConversationSingletonComponent): Builder

        /**
         * Owner whose store keeps the message-list view model, through
         * provideConversationComponentVM.
         */
        @BindsInstance
        fun viewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner): Builder

        /**
         * The same instance reaches the mappers and presenters; CRMConversationDataMapper writes
         * the consultation uuid into it, so every holder sees the change.
         */
        @BindsInstance
        fun conversationData(conversationData: CRMCoreConversationInfo): Builder

        /**
         * Handed to the messages, panel and toolbar presenters.
         */
        @BindsInstance
        fun viewModel(viewModel: CRMConversationViewModel): Builder

        fun build(): CRMConversationComponent
    }
}
