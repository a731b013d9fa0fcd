/*
 * Wires the CRM consultation screen into the plugin system. It publishes a fragment factory that
 * builds CRMConversationFragment from consultation params. It requires the common singleton
 * component and optionally takes a push center and a link opener provider. Dependencies arrive
 * through the builder's callback and property references. On each access, the singletonComponent
 * getter builds a new CRMConversationSingletonComponentImpl from them. When no link module is
 * connected, links open through the system viewer.
 */
package ru.gardetra.sbis.communicator.crm.conversation

import android.content.Intent
import android.net.Uri
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationFragmentFactory
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationParams
import ru.gardetra.sbis.communicator.crm.conversation.contract.CRMConversationDependency
import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.CRMConversationFragment
import ru.gardetra.sbis.communicator.crm.conversation.di.singleton.CRMConversationSingletonComponent
import ru.gardetra.sbis.communicator.crm.conversation.di.singleton.CRMConversationSingletonComponentImpl
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.pushnotification.center.PushCenter
import ru.gardetra.sbis.toolbox_decl.linkopener.OpenLinkController

/**
 * Плагин переписки с CRM: публикует экран чата консультации.
 */
object CRMConversationPlugin : BasePlugin<Unit>() {

    /**
     * Uses lateinit, so reading commonSingletonComponent before the framework runs the require
     * callback throws UninitializedPropertyAccessException.
     */
    private lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>
    /**
     * Null while no push module is connected. The singleton component gets a lambda that reads
     * this field when called, not a fixed value.
     */
    private var pushCenterProvider: FeatureProvider<PushCenter>? = null
    private var openLinkControllerProvider: FeatureProvider<OpenLinkController.Provider>? = null

    /** Общие зависимости приложения. */
    internal val commonSingletonComponent: CommonSingletonComponent get() = commonSingletonComponentProvider.get()

    /** Синглтон-зависимости переписки, собранные из зависимостей плагина. */
    internal val singletonComponent: CRMConversationSingletonComponent
        get() = CRMConversationSingletonComponentImpl(commonSingletonComponent, conversationDependency, { pushCenterProvider?.get() })

    /** Ссылки открывает модуль ссылок, а без него - система. */
    private val conversationDependency = object : CRMConversationDependency {
        // Resolved on every access. Without a provider, a link opens as an ACTION_VIEW intent
        // started from the common component's context. FLAG_ACTIVITY_NEW_TASK lets that start work
        // from a context that is not an activity.
        override val openLinkController: OpenLinkController
            get() = openLinkControllerProvider?.get()?.openLinkController ?: OpenLinkController { link ->
                commonSingletonComponent.context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
    }

    private val consultationFragmentFactory = object : CRMConsultationFragmentFactory {
        override fun createConsultationFragment(params: CRMConsultationParams) = CRMConversationFragment.newInstance(params)
    }

    /**
     * This factory is the only published feature; the wrapper's lambda returns the same object
     * each time.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(CRMConsultationFragmentFactory::class.java) { consultationFragmentFactory }
    )

    /**
     * The required dependency is stored by callback into the lateinit field. The optional ones are
     * written by property reference into the nullable fields and stay null when absent.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java) { commonSingletonComponentProvider = it }
        .optional(PushCenter::class.java, ::pushCenterProvider)
        .optional(OpenLinkController.Provider::class.java, ::openLinkControllerProvider)
        .build()

    override val customizationOptions = Unit
}
