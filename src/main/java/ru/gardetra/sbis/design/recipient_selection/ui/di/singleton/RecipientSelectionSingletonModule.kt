/*
 * Binds one RecipientSelectionResultManagerImpl per component to both the manager and the delegate
 * interface, so results the selection screen reports reach the flow that callers read.
 */
package ru.gardetra.sbis.design.recipient_selection.ui.di.singleton

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.gardetra.sbis.communication_decl.selection.recipient.manager.RecipientSelectionResultDelegate
import ru.gardetra.sbis.communication_decl.selection.recipient.manager.RecipientSelectionResultManager
import ru.gardetra.sbis.design.recipient_selection.domain.result_manager.RecipientSelectionResultManagerImpl

/** Менеджер результатов выбора: одна реализация и для вызвавших, и для экрана выбора. */
@Module
class RecipientSelectionSingletonModule {

    /**
     * Singleton scope makes both bindings below share this single instance.
     */
    @Provides
    @Singleton
    fun provideRecipientSelectionResultManagerImpl() = RecipientSelectionResultManagerImpl()

    @Provides
    @Singleton
    fun provideRecipientSelectionManager(impl: RecipientSelectionResultManagerImpl): RecipientSelectionResultManager = impl

    /**
     * Without the shared instance, results written through the delegate would go to a different
     * flow.
     */
    @Provides
    @Singleton
    fun provideRecipientSelectionResultDelegate(impl: RecipientSelectionResultManagerImpl): RecipientSelectionResultDelegate = impl
}
