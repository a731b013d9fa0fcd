/*
 * Plugin that exports the support chat list screen and the consultation list factory, and
 * optionally consumes login state and the conversation screen factory. The consultation list
 * factory and the component are created lazily on first use, and the component reuses that same
 * consultation factory. The two optional provider fields are handed to Dependency as property
 * references; while they are null, isAuthenticated is false and consultationFragmentFactory is
 * null.
 */
package ru.gardetra.sbis.communicator_support_channel_list.di

import ru.gardetra.sbis.communication_decl.crm.CRMConsultationFragmentFactory
import ru.gardetra.sbis.communicator.declaration.communicator_support_channel_list.SabyGetChatsListHostFragmentFactory
import ru.gardetra.sbis.communicator.declaration.communicator_support_channel_list.SabyGetOpenChatsParams
import ru.gardetra.sbis.communicator_support_channel_list.presentation.SupportChannelListDetailFragment
import ru.gardetra.sbis.communicator_support_channel_list.presentation.SupportChannelListHostFragment
import ru.gardetra.sbis.communicator_support_consultation_list.di.DaggerSupportRequestsListComponent
import ru.gardetra.sbis.communicator_support_consultation_list.feature.SupportConsultationListFragmentFactory
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Плагин списка каналов поддержки.
 */
object SupportChannelListPlugin : BasePlugin<SupportChannelListPlugin.CustomizationOptions>() {

    /**
     * Built once from the consultation list component and shared by the api export and the
     * component below.
     */
    private val consultationListFragmentFactory: SupportConsultationListFragmentFactory by lazy {
        DaggerSupportRequestsListComponent.create().getFeature()
    }

    /**
     * Created on first access, which also builds the consultation list factory if it does not
     * exist yet.
     */
    internal val component: SupportChannelListComponent by lazy {
        SupportChannelListComponent(consultationListFragmentFactory)
    }

    /** Выполнен ли вход: без него переписка с поддержкой не открывается. */
    internal val isAuthenticated: Boolean
        get() = loginInterfaceProvider?.get()?.loginInterface?.isAuthorized ?: false

    /** Экран чатов: с боковым меню - со своей детальной областью, иначе - консультации поверх. */
    private val chatsListHostFragmentFactory = object : SabyGetChatsListHostFragmentFactory {
        // Both fragments receive the same params; only hasAccordion decides which one is created.
        override fun createSabyGetChatsListHostFragment(sabyGetOpenChatsParams: SabyGetOpenChatsParams) =
            if (sabyGetOpenChatsParams.hasAccordion) {
                SupportChannelListDetailFragment.newInstance(sabyGetOpenChatsParams)
            } else {
                SupportChannelListHostFragment.newInstance(sabyGetOpenChatsParams)
            }
    }

    /**
     * consultationListFragmentFactory is read only inside its supplier lambda, so it is not built
     * when this set is created.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(SabyGetChatsListHostFragmentFactory::class.java) { chatsListHostFragmentFactory },
        FeatureWrapper(SupportConsultationListFragmentFactory::class.java) { consultationListFragmentFactory }
    )

    /**
     * Both dependencies are optional; the referenced properties are where their providers are
     * stored.
     */
    override val dependency: Dependency = Dependency.Builder()
        .optional(LoginInterface.Provider::class.java, ::loginInterfaceProvider)
        .optional(CRMConsultationFragmentFactory::class.java, ::consultationFragmentFactoryProvider)
        .build()

    /**
     * By default, push subscription registration is on.
     */
    override val customizationOptions = CustomizationOptions()

    /**
     * Stays null unless a login provider is supplied, in which case isAuthenticated reports false.
     */
    private var loginInterfaceProvider: FeatureProvider<LoginInterface.Provider>? = null

    /**
     * Stays null unless a conversation module is supplied; consultationFragmentFactory reads
     * through it.
     */
    private var consultationFragmentFactoryProvider: FeatureProvider<CRMConsultationFragmentFactory>? = null

    /** Экран переписки консультации; null - модуль переписки не подключён. */
    internal val consultationFragmentFactory: CRMConsultationFragmentFactory?
        get() = consultationFragmentFactoryProvider?.get()

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Регистрировать ли подписку на пуши. */
        var needRegistryPushSubscription: Boolean = true
    }
}
