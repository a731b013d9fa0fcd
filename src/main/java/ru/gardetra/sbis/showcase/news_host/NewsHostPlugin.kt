/*
 * Registers the news host section as a plugin: it publishes three features and declares the
 * providers it needs from other plugins. The required providers are held in lateinit fields, so
 * reading one before it has been filled throws. The company details provider is optional and stays
 * null when it is absent. The company news factory and the hierarchy container id provider are
 * created lazily once. The factory reads the optional provider only when asked for a fragment.
 */
package ru.gardetra.sbis.showcase.news_host

import androidx.fragment.app.Fragment
import java.util.UUID
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsFragmentProvider
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy
import ru.obnera.declaration.feature.news_host.ui.NewsHostFragmentProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.info_decl.news.ui.NewsCompanyFragmentProvider
import ru.gardetra.sbis.info_decl.news.ui.NewsHierarchyContainerIdProvider
import ru.gardetra.sbis.info_decl.news.ui.NewsListFragmentProvider
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.showcase.news_host.contract.NewsHostFeature
import ru.gardetra.sbis.showcase.news_host.di.NewsHostComponent
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider

/**
 * A Kotlin object, so there is one plugin instance per process, and its singletonComponent is
 * built on first access rather than when the plugin is loaded. The host feature wrapper's lambda
 * builds a new NewsHostFeature each time it runs, while the other two wrappers hand out the same
 * lazily created instances.
 */
object NewsHostPlugin : BasePlugin<Unit>() {
    /**
     * Набор фич, предоставляемых плагином.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(NewsHostFragmentProvider::class.java) { NewsHostFeature() },
        FeatureWrapper(NewsCompanyFragmentProvider::class.java) { newsCompanyFragmentProvider },
        FeatureWrapper(NewsHierarchyContainerIdProvider::class.java) { newsHierarchyContainerIdProvider },
    )

    /**
     * Описание зависимостей, которые должны быть предоставлены извне, для реализации новостей.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponentProvider)
        .require(ContainerFrameIdProvider::class.java, ::containerFrameIdProvider)
        .require(NewsListFragmentProvider::class.java, ::newsListFragmentProvider)
        .optional(CompanyDetailsFragmentProvider::class.java, ::companyDetailsFragmentProvider)
        .build()

    /**
     * Настройки раздела по-умолчанию.
     */
    override val customizationOptions: Unit = Unit

    /**
     * Singleton-компонент для текущей реализации, создающий [ru.gardetra.sbis.showcase.news_host.di.NewsHostComponent].
     */
    internal val singletonComponent: NewsHostComponent by lazy { NewsHostComponent.create() }

    /**
     * Singleton-компонент с базовыми зависимостями для текущей реализации.
     */
    private lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>

    /**
     * Провайдер свойств контейнер, из которого запускается раздел [NewsHostFragment].
     */
    private lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>

    /**
     * Фабрика фрагментов лапши новостей.
     */
    private lateinit var newsListFragmentProvider: FeatureProvider<NewsListFragmentProvider>

    /**
     * Фабрика фрагментов новостей по юридическому лицу.
     */
    private val newsCompanyFragmentProvider by lazy {
        // Created on first use and then reused; it keeps no copy of the optional provider and
        // reads the field on each call, so a value assigned after creation is still seen.
        object : NewsCompanyFragmentProvider {
            /**
             * Wraps the UUID as a company group parameter and asks the company details provider
             * for its fragment; if that optional dependency was never supplied, the field is still
             * null, the safe calls short-circuit and the caller gets null instead of a card.
             */
            override fun getCompanyDetailFragment(companyUuid: UUID): Fragment? =
                companyDetailsFragmentProvider?.get()?.getCompanyDetailsFragment(
                    CompanyDetailsParamBy.CompanyGroupUuid(companyUuid)
                )
        }
    }

    /**
     * Фабрика фрагментов карточки.
     */
    private var companyDetailsFragmentProvider: FeatureProvider<CompanyDetailsFragmentProvider>? = null

    /**
     * Id контейнера для иерархии фичи новости
     */
    private val newsHierarchyContainerIdProvider by lazy { NewsHierarchyContainerIdProviderImpl() }
}
