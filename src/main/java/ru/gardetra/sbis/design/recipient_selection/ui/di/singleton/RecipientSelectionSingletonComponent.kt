/*
 * Dagger component that builds the module's singletons from three sources: the instance passed to
 * its factory, the provisions of CommonSingletonComponent and RecipientSelectionSingletonModule.
 */
package ru.gardetra.sbis.design.recipient_selection.ui.di.singleton

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.communication_decl.selection.recipient.manager.RecipientSelectionResultDelegate
import ru.gardetra.sbis.communication_decl.selection.recipient.manager.RecipientSelectionResultManager
import ru.gardetra.sbis.design.recipient_selection.contract.RecipientSelectionDependency

/** Синглтон-компонент модуля выбора получателей. */
@Singleton
@Component(dependencies = [CommonSingletonComponent::class], modules = [RecipientSelectionSingletonModule::class])
interface RecipientSelectionSingletonComponent {

    val dependency: RecipientSelectionDependency

    /**
     * Bound neither here nor in the module, so it comes from CommonSingletonComponent.
     */
    val context: Context

    /**
     * This and the delegate below return the same RecipientSelectionResultManagerImpl instance.
     */
    val recipientSelectionManager: RecipientSelectionResultManager

    val recipientSelectionResultDelegate: RecipientSelectionResultDelegate

    @Component.Factory
    interface Factory {
        /**
         * The dependency is bound as an instance; the common component supplies its provisions.
         */
        fun create(
            @BindsInstance dependency: RecipientSelectionDependency,
            component: CommonSingletonComponent
        ): RecipientSelectionSingletonComponent
    }
}
