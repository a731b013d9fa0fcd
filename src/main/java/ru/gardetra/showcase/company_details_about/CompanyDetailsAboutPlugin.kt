/*
 * Publishes the company "About" screen as a CompanyDetailsAboutFragmentProvider feature and holds
 * the providers of the features that screen needs. The dependency builder is given references to
 * the lateinit provider fields. The screen's view component then reads them through
 * domainCommandProvider, chipsMenuProvider, aboutDependency and the internal fields. All of these
 * are getters or fields read on demand, so each access calls get() on the providers again. Reading
 * a lateinit field before it is assigned throws UninitializedPropertyAccessException.
 */
package ru.gardetra.showcase.company_details_about

import ru.evlaria.review.domain.ReviewCommandProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.menu_domain.MenuCommandProvider
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.showcase.company_details_about.contract.CompanyDetailsAboutDependency
import ru.gardetra.showcase.company_details_about.di.DomainCommandProvider
import ru.gardetra.showcase.company_details_about.presentation.view.CompanyDetailsAboutFragment
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuProvider
import ru.obnera.declaration.feature.company_details_about.CompanyDetailsAboutFragmentProvider
import ru.obnera.declaration.feature.company_details_about.CompanyDetailsAboutParams
import ru.obnera.domain.company.CompanyCommandProvider
import ru.obnera.domain.image.ImageCommandProvider
import ru.obnera.domain.obnera_domain_referral.ReferralCommandProvider
import ru.obnera.domain.utils.UtilsCommandProvider
import ru.obnera.models.model.Company

/**
 * Плагин информации о компании: публикует экран "О компании" для страницы компании.
 */
object CompanyDetailsAboutPlugin : BasePlugin<CompanyDetailsAboutPlugin.CustomizationOptions>() {

    /**
     * The lambda reads companyDetailsAboutFragmentProvider when it is invoked, not when api is
     * built. That field is declared and initialized after api in this object.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(CompanyDetailsAboutFragmentProvider::class.java) { companyDetailsAboutFragmentProvider }
    )

    /**
     * Each require passes a mutable property reference to one of the lateinit fields below, which
     * are assigned nowhere else in this object. ChipsMenuProvider is only optional, so
     * chipsMenuFeature may stay null.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponent)
        .require(ContainerFrameIdProvider::class.java, ::containerFrameIdProvider)
        .require(UtilsCommandProvider::class.java, ::utilsCommandProvider)
        .require(MenuCommandProvider::class.java, ::menuCommandProvider)
        .require(ReviewCommandProvider::class.java, ::reviewCommandProvider)
        .require(ImageCommandProvider::class.java, ::imageCommandProvider)
        .require(ReferralCommandProvider::class.java, ::referralCommandProvider)
        .require(CompanyCommandProvider::class.java, ::companyCommandProvider)
        .require(LoginInterface::class.java, ::loginInterface)
        .optional(ChipsMenuProvider::class.java, ::chipsMenuFeature)
        .build()

    /**
     * One instance for the whole process, since this is an object. Its vars are mutable, so a
     * change is seen by every later reader.
     */
    override val customizationOptions = CustomizationOptions()

    /**
     * Internal because the view component reads the resource provider from it.
     */
    internal lateinit var commonSingletonComponent: FeatureProvider<CommonSingletonComponent>
    /**
     * Internal because the view component's router() reads containerFrameId from it.
     */
    internal lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>
    /**
     * The private command providers here are combined only through the domainCommandProvider
     * getter.
     */
    private lateinit var utilsCommandProvider: FeatureProvider<UtilsCommandProvider>
    private lateinit var menuCommandProvider: FeatureProvider<MenuCommandProvider>
    private lateinit var reviewCommandProvider: FeatureProvider<ReviewCommandProvider>
    private lateinit var imageCommandProvider: FeatureProvider<ImageCommandProvider>
    private lateinit var referralCommandProvider: FeatureProvider<ReferralCommandProvider>
    private lateinit var companyCommandProvider: FeatureProvider<CompanyCommandProvider>
    /**
     * Internal because the view component passes its value into the widget params.
     */
    internal lateinit var loginInterface: FeatureProvider<LoginInterface>
    /**
     * Starts as null and stays null if the optional feature is absent; the chipsMenuProvider
     * getter then returns a stub whose lambda yields null.
     */
    private var chipsMenuFeature: FeatureProvider<ChipsMenuProvider>? = null

    /** Команды доменных модулей для экрана и его виджетов. */
    internal val domainCommandProvider: DomainCommandProvider
        get() = DomainCommandProvider(
            utilsCommandProvider.get(), menuCommandProvider.get(), reviewCommandProvider.get(), imageCommandProvider.get(),
            referralCommandProvider.get(), companyCommandProvider.get()
        )

    /** Меню-чипсы каталога; без модуля меню встроить нельзя. */
    internal val chipsMenuProvider: ChipsMenuProvider
        get() = chipsMenuFeature?.get() ?: ChipsMenuProvider { null }

    /** Экраны других модулей. */
    internal val aboutDependency = object : CompanyDetailsAboutDependency {
        // Returns null for every company, which the interface's contract treats as the news module
        // not being connected.
        override fun getNewsFragment(company: Company) = null
    }

    /**
     * Each call creates a new fragment from the given params via
     * CompanyDetailsAboutFragment.newInstance.
     */
    private val companyDetailsAboutFragmentProvider = object : CompanyDetailsAboutFragmentProvider {
        override fun getCompanyDetailsAboutFragment(params: CompanyDetailsAboutParams) =
            CompanyDetailsAboutFragment.newInstance(params)
    }

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Показывать ли дисконтную карту. */
        var withDiscountCard: Boolean = true

        /** Окружён ли интерфейс white label брендом. */
        var brandStyle: Boolean = false
    }
}
