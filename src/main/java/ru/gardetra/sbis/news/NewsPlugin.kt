/*
 * Registers a news-list provider as the plugin's API and declares four optional features taken
 * from other modules. It adapts those features into a NewsDependency, which goes to a lazily built
 * singleton component. After initialization, it subscribes one notification controller to every
 * configured push type, but only if push handling is enabled and a push center is present.
 * Customization options must be set before the component is first read, because the lazy component
 * reads moduleConfiguration only once.
 */
package ru.gardetra.sbis.news

import android.content.Context
import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.common.util.CommonUtils
import ru.gardetra.sbis.communication_decl.complain.ComplainDialogFragmentFeature
import ru.gardetra.sbis.communication_decl.complain.data.ComplainUseCase
import ru.gardetra.sbis.info_decl.news.ui.NewsCompanyFragmentProvider
import ru.gardetra.sbis.info_decl.news.ui.NewsListFragmentProvider
import ru.gardetra.sbis.news.contract.NewsDependency
import ru.gardetra.sbis.news.contract.NewsModuleConfiguration
import ru.gardetra.sbis.news.di.NewsSingletonComponent
import ru.gardetra.sbis.news.push.NewsNotificationController
import ru.gardetra.sbis.news.view.votingview.model.InterviewVM
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.pushnotification.PushType
import ru.gardetra.sbis.pushnotification.SimplePushSubscriber
import ru.gardetra.sbis.pushnotification.center.PushCenter
import ru.gardetra.sbis.socnet_common.util.PopupNotification
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider

/**
 * Плагин новостей: карточка новости ([NewsActivity] по действию из [IntentUtils]) и уведомления о
 * новостях поддерживаемых типов пушей.
 */
object NewsPlugin : BasePlugin<NewsPlugin.CustomizationOptions>() {

    /**
     * The dependency builder fills these through property references. Each one stays null when no
     * module provides that feature.
     */
    private var pushCenterProvider: FeatureProvider<PushCenter>? = null
    private var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>? = null
    private var companyFragmentProvider: FeatureProvider<NewsCompanyFragmentProvider>? = null
    private var complainFeatureProvider: FeatureProvider<ComplainDialogFragmentFeature>? = null

    /**
     * The lambda reads newsListFragmentProvider only when called, because that property is
     * declared below and is still null while api is being initialized.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(NewsListFragmentProvider::class.java) { newsListFragmentProvider }
    )

    /**
     * Each optional entry binds a feature class to the property that receives its provider.
     */
    override val dependency: Dependency = Dependency.Builder()
        .optional(PushCenter::class.java, ::pushCenterProvider)
        .optional(ContainerFrameIdProvider::class.java, ::containerFrameIdProvider)
        .optional(NewsCompanyFragmentProvider::class.java, ::companyFragmentProvider)
        .optional(ComplainDialogFragmentFeature::class.java, ::complainFeatureProvider)
        .build()

    override val customizationOptions = CustomizationOptions()

    private val newsListFragmentProvider = object : NewsListFragmentProvider {}

    /** Зависимости экранов новостей от других модулей. */
    private val newsDependency = object : NewsDependency {
        // The getter calls get() on every access, so the feature is resolved anew each time and is
        // null while no provider is set.
        override val hierarchyContainerIdProvider: ContainerFrameIdProvider?
            get() = containerFrameIdProvider?.get()

        override val companyFragmentProvider: NewsCompanyFragmentProvider?
            get() = this@NewsPlugin.companyFragmentProvider?.get()

        // With no complaint feature, the call does nothing. The dialog's tag is the simple class
        // name "ComplainUseCase".
        override fun showComplainDialogFragment(fragmentManager: FragmentManager, useCase: ComplainUseCase) {
            complainFeatureProvider?.get()?.createComplainDialogFragment(useCase)?.show(fragmentManager, ComplainUseCase::class.java.simpleName)
        }

        // Interview details are shown through the error popup, using the interview title as its
        // text.
        override fun showInterviewDetails(context: Context, model: InterviewVM) = PopupNotification.showError(context, model.title)

        // title is ignored; the url is opened in the browser.
        override fun showDocumentLink(context: Context, title: String?, url: String) = CommonUtils.openLinkInBrowser(context, url)
    }

    /** Общий компонент экранов новостей. */
    val newsSingletonComponent: NewsSingletonComponent by lazy {
        // The first access fixes moduleConfiguration for the component, so later changes to the
        // options are not seen.
        NewsSingletonComponent(newsDependency, customizationOptions.moduleConfiguration)
    }

    override fun doAfterInitialize() {
        val pushCenter = pushCenterProvider?.get()
        // Both conditions are required; with an empty supportedPushTypes list, the subscriber gets
        // an empty map.
        if (customizationOptions.pushMessageHandlerEnabled && pushCenter != null) {
            val controller = NewsNotificationController(application)
            // associateWith maps every push type to the same controller instance, and duplicate
            // types collapse into one key.
            SimplePushSubscriber(customizationOptions.supportedPushTypes.associateWith { controller }).subscribe(pushCenter)
        }
    }

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Обрабатывать ли пуш-уведомления новостей. */
        var pushMessageHandlerEnabled: Boolean = false

        /** Типы пуш-уведомлений, которые обрабатывает модуль. */
        var supportedPushTypes: List<PushType> = emptyList()

        /** Конфигурация модуля, заданная приложением. */
        var moduleConfiguration: NewsModuleConfiguration = NewsModuleConfiguration()

        /** Отключить ли список комментариев новостей. */
        var disableCommentList: Boolean = false
    }
}
