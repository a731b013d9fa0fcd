package ru.gardetra.sbis.news

import ru.gardetra.sbis.info_decl.news.ui.NewsListFragmentProvider
import ru.gardetra.sbis.news.contract.NewsModuleConfiguration
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.pushnotification.PushType

/**
 * Плагин новостей.
 */
object NewsPlugin : BasePlugin<NewsPlugin.CustomizationOptions>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(NewsListFragmentProvider::class.java) { newsListFragmentProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = CustomizationOptions()

    private val newsListFragmentProvider = object : NewsListFragmentProvider {}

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
