/*
 * Plugin that takes the common singleton component from its dependencies and publishes the
 * recipient selection result manager built by this module's Dagger component.
 */
package ru.gardetra.sbis.design.recipient_selection

import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.communication_decl.selection.recipient.manager.RecipientSelectionResultManager
import ru.gardetra.sbis.design.recipient_selection.contract.RecipientSelectionDependency
import ru.gardetra.sbis.design.recipient_selection.ui.di.singleton.DaggerRecipientSelectionSingletonComponent
import ru.gardetra.sbis.design.recipient_selection.ui.di.singleton.RecipientSelectionSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин выбора получателей: публикует менеджер результатов выбора.
 */
object RecipientSelectionPlugin : BasePlugin<Unit>() {

    /**
     * Set by the require callback in dependency; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>

    /** Синглтон-компонент модуля; создаётся при первом обращении, когда зависимости уже получены. */
    val singletonComponent: RecipientSelectionSingletonComponent by lazy {
        // Built lazily on first access, so the common component provider must already be set;
        // later accesses reuse the same component.
        DaggerRecipientSelectionSingletonComponent.factory()
            .create(object : RecipientSelectionDependency {}, commonSingletonComponentProvider.get())
    }

    /**
     * The lambda defers building the component until the feature is requested.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(RecipientSelectionResultManager::class.java) { singletonComponent.recipientSelectionManager }
    )

    /**
     * Declares CommonSingletonComponent as the only required feature and keeps its provider.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java) { commonSingletonComponentProvider = it }
        .build()

    override val customizationOptions = Unit
}
