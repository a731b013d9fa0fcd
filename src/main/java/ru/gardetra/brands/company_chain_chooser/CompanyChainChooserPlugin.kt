/*
 * Registers the company-chain chooser as a plugin. The plugin publishes a provider that creates
 * chooser fragments. It declares six required features and one optional feature, each paired in
 * the Dependency builder with a property of this object. The chooser fragment calls
 * createPresenter. That method reads the required command providers, resource provider and
 * city-event subject from those properties. It then assembles a presenter with a new interactor, a
 * new RouterProxy and an empty CompanyListFilter. The router implementation also reads the
 * container, main-activity and city-chooser properties directly.
 */
package ru.gardetra.brands.company_chain_chooser

import io.reactivex.subjects.PublishSubject
import ru.gardetra.brands.company_chain_chooser.domain.CompanyChainChooserInteractorImpl
import ru.gardetra.brands.company_chain_chooser.presentation.adapter.CompanyChainChooserClicksWrapper
import ru.gardetra.brands.company_chain_chooser.presentation.presenter.CompanyChainChooserPresenter
import ru.gardetra.brands.company_chain_chooser.presentation.view.CompanyChainChooserFragment
import ru.gardetra.sbis.android_ext_decl.MainActivityProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.obnera.declaration.feature.citychooser.CityChooserFragmentProvider
import ru.obnera.declaration.feature.company_chain_chooser.ui.CompanyChainChooserFragmentProvider
import ru.obnera.declaration.feature.company_chain_chooser.ui.CompanyChainChooserParams
import ru.obnera.domain.city.CityCommandProvider
import ru.obnera.domain.company.CompanyCommandProvider
import ru.obnera.domain.utils.feature.CityChooserCityEventProvider
import ru.obnera.models.model.City
import ru.obnera.models.model.CompanyListFilter

/**
 * Плагин выбора компании сети бренда: публикует экран выбора.
 */
object CompanyChainChooserPlugin : BasePlugin<Unit>() {

    /**
     * The one published feature is CompanyChainChooserFragmentProvider. Its lambda returns an
     * object whose method creates a new fragment for each params value it is given.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(CompanyChainChooserFragmentProvider::class.java) {
            object : CompanyChainChooserFragmentProvider {
                override fun getCompanyChainChooserFragment(params: CompanyChainChooserParams) =
                    CompanyChainChooserFragment.newInstance(params)
            }
        }
    )

    /**
     * require and optional each pair a feature type with the property that holds its provider. Six
     * features are required and only the city chooser is optional.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponent)
        .require(ContainerFrameIdProvider::class.java, ::containerFrameIdProvider)
        .require(CompanyCommandProvider::class.java, ::companyCommandProvider)
        .require(CityCommandProvider::class.java, ::cityCommandProvider)
        .require(CityChooserCityEventProvider::class.java, ::cityChooserCityEventProvider)
        .require(MainActivityProvider::class.java, ::mainActivityProvider)
        .optional(CityChooserFragmentProvider::class.java, ::cityChooserFragmentProvider)
        .build()

    /**
     * Unit matches the BasePlugin type argument; the plugin has no customization.
     */
    override val customizationOptions: Unit = Unit

    /**
     * The lateinit properties must be set before createPresenter or the router reads them. Reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var commonSingletonComponent: FeatureProvider<CommonSingletonComponent>
    internal lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>
    internal lateinit var companyCommandProvider: FeatureProvider<CompanyCommandProvider>
    internal lateinit var cityCommandProvider: FeatureProvider<CityCommandProvider>
    internal lateinit var cityChooserCityEventProvider: FeatureProvider<CityChooserCityEventProvider>
    internal lateinit var mainActivityProvider: FeatureProvider<MainActivityProvider>
    /**
     * Nullable and starting as null because the city chooser is optional; the router reads it with
     * a safe call.
     */
    internal var cityChooserFragmentProvider: FeatureProvider<CityChooserFragmentProvider>? = null

    /** Презентер экрана выбора [params] с нажатиями списка [clicksWrapper]. */
    internal fun createPresenter(params: CompanyChainChooserParams, clicksWrapper: CompanyChainChooserClicksWrapper) =
        CompanyChainChooserPresenter(
            clicksWrapper,
            CompanyChainChooserInteractorImpl(companyCommandProvider.get().wrapper, cityCommandProvider.get().wrapper),
            RouterProxy(),
            commonSingletonComponent.get().resourceProvider,
            params,
            CompanyListFilter(),
            cityChooserCityEventProvider.get().cityChooserCityEventSubject
        )
}
