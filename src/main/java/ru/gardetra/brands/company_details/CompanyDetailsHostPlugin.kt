/*
 * Plugin object that connects the company details host screen to the plugin framework. Its
 * dependency builder names every feature the screen needs. Each require lambda stores the
 * FeatureProvider it receives in the matching lateinit field, so those fields are readable only
 * after their lambdas have run. The api set exports the host feature under two provider keys, and
 * each key creates a fresh CompanyDetailsHostFeature on demand. The screen's DI component is built
 * from singletonComponentInitializer on the first read of singletonComponent.
 */
package ru.gardetra.brands.company_details

import kotlin.Unit

import ru.obnera.declaration.feature.certificate_details.ui.CertificateDetailsFragmentProvider
import ru.obnera.declaration.feature.company_chain_chooser.ui.CompanyChainChooserFragmentProvider
import ru.obnera.declaration.feature.company_details_about.CompanyDetailsAboutFragmentProvider
import ru.obnera.declaration.feature.companydetails.ui.BrandCompanyDetailsFragmentProvider
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsFragmentProvider
import ru.obnera.declaration.feature.discount_card_details.ui.DiscountCardDetailsFragmentProvider
import ru.obnera.declaration.feature.orderflow.ui.OrderFlowHostFragmentProvider
import ru.obnera.declaration.feature.referral_card_details.ui.ReferralCardDetailsContentCreatorProvider
import ru.obnera.declaration.feature.referral_details.ReferralDetailsFragmentProvider
import ru.obnera.declaration.feature.reviewlist.ui.ReviewListFragmentProvider
import ru.obnera.declaration.feature.user_certificates.ui.UserCertificatesFragmentProvider
import ru.obnera.declaration.feature.webview.ui.WebViewFragmentProvider
import ru.obnera.domain.company.CompanyCommandProvider
import ru.obnera.domain.discount_card.DiscountCardCommandProvider
import ru.obnera.domain.obnera_domain_referral.ReferralCommandProvider
import ru.obnera.domain.utils.feature.AppNetworkService
import ru.obnera.domain.utils.feature.FirebasePerformanceProvider
import ru.obnera.domain.utils.feature.JoinReferralProgramEventProvider
import ru.gardetra.brands.company_details.contract.CompanyDetailsHostFeature
import ru.gardetra.brands.company_details.di.CompanyDetailsHostComponent
import ru.gardetra.sbis.cart_domain.CartCommandProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartContentCreatorProvider
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.queue_domain.QueueDomainCommandProvider
import ru.gardetra.sbis.queue_list_decl.QueueListFragmentProvider
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider

/**
 * Declared as a Kotlin object, so there is a single plugin instance and the lateinit fields below
 * are shared by every reader. Extending BasePlugin<Unit> fixes the type of customizationOptions to
 * Unit.
 */
object CompanyDetailsHostPlugin : BasePlugin<Unit>() {

    //Обязательные зависимости
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java) { commonSingletonComponent = it }
        .require(ContainerFrameIdProvider::class.java) { containerFrameIdProvider = it }
        .require(DiscountCardDetailsFragmentProvider::class.java) { discountCardDetailsFragmentProvider = it }
        .require(ReferralCardDetailsContentCreatorProvider::class.java) { referralCardDetailsContentCreatorProvider = it }

        .require(CompanyCommandProvider::class.java) { companyCommandProvider = it }
        .require(DiscountCardCommandProvider::class.java) { discountCardCommandProvider = it }
        .require(ReferralCommandProvider::class.java) { referralCommandProvider = it }
        .require(CartCommandProvider::class.java) { cartCommandProvider = it }

        .require(CompanyDetailsAboutFragmentProvider::class.java) { companyDetailsAboutFragmentProvider = it }
        .require(WebViewFragmentProvider::class.java) { webViewFragmentProvider = it }
        .require(ReferralDetailsFragmentProvider::class.java) { referralDetailsFragmentProvider = it }
        .require(OrderFlowHostFragmentProvider::class.java) { orderFlowHostFragmentProvider = it }
        .require(UserCertificatesFragmentProvider::class.java) { userCertificatesFragmentProvider = it }
        .require(CertificateDetailsFragmentProvider::class.java) { certificateDetailsFragmentProvider = it }

        .require(AppNetworkService::class.java) { appNetworkService = it }
        .require(FirebasePerformanceProvider::class.java) { firebasePerformanceProvider = it }
        .require(LoginInterface::class.java) { loginInterfaceProvider = it }
        .require(JoinReferralProgramEventProvider::class.java) { joinReferralProgramEventProvider = it }

        .require(QueueListFragmentProvider::class.java) { queueListFragmentProvider = it }
        .require(CartContentCreatorProvider::class.java) { cartContentCreatorProvider = it }
        .require(QueueDomainCommandProvider::class.java) { queueDomainCommandProvider = it }
        .require(CompanyChainChooserFragmentProvider::class.java) { companyChainChooserFragmentProvider = it }
        .require(ReviewListFragmentProvider::class.java) { reviewListFragmentProvider = it }
        .build()

    /**
     * Publishes this plugin's feature under the BrandCompanyDetailsFragmentProvider key, and as the
     * app's company card (CompanyDetailsFragmentProvider). The lambdas hold off creating
     * CompanyDetailsHostFeature until the wrapper calls them.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(BrandCompanyDetailsFragmentProvider::class.java) { CompanyDetailsHostFeature() },
        FeatureWrapper(CompanyDetailsFragmentProvider::class.java) { CompanyDetailsHostFeature() }
    )

    /**
     * Each lateinit field is assigned only by its require lambda in dependency. Reading a field
     * before that lambda has run throws UninitializedPropertyAccessException, and a key missing
     * from the require list would leave its field unset. The fields hold FeatureProvider wrappers
     * rather than the features themselves.
     */
    internal lateinit var commonSingletonComponent: FeatureProvider<CommonSingletonComponent>
    internal lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>
    internal lateinit var discountCardDetailsFragmentProvider: FeatureProvider<DiscountCardDetailsFragmentProvider>
    internal lateinit var referralCardDetailsContentCreatorProvider: FeatureProvider<ReferralCardDetailsContentCreatorProvider>

    /**
     * Domain command providers, kept in the same grouping and order as their require calls so that
     * each field can be matched to the lambda that sets it.
     */
    internal lateinit var companyCommandProvider: FeatureProvider<CompanyCommandProvider>
    internal lateinit var discountCardCommandProvider: FeatureProvider<DiscountCardCommandProvider>
    internal lateinit var referralCommandProvider: FeatureProvider<ReferralCommandProvider>
    internal lateinit var cartCommandProvider: FeatureProvider<CartCommandProvider>

    /**
     * Providers of the screens this host can open or embed, each filled from the require call with
     * the same type key.
     */
    internal lateinit var companyDetailsAboutFragmentProvider: FeatureProvider<CompanyDetailsAboutFragmentProvider>
    internal lateinit var webViewFragmentProvider: FeatureProvider<WebViewFragmentProvider>
    internal lateinit var referralDetailsFragmentProvider: FeatureProvider<ReferralDetailsFragmentProvider>
    internal lateinit var orderFlowHostFragmentProvider: FeatureProvider<OrderFlowHostFragmentProvider>
    internal lateinit var userCertificatesFragmentProvider: FeatureProvider<UserCertificatesFragmentProvider>
    internal lateinit var certificateDetailsFragmentProvider: FeatureProvider<CertificateDetailsFragmentProvider>

    /**
     * Service-level dependencies: network state, performance tracing, login, and the join-referral
     * event source.
     */
    internal lateinit var appNetworkService: FeatureProvider<AppNetworkService>
    internal lateinit var firebasePerformanceProvider: FeatureProvider<FirebasePerformanceProvider>
    /**
     * The name differs from the pattern used by the others: the field is loginInterfaceProvider,
     * but its require key is LoginInterface::class.java. Renaming either side means keeping the
     * require lambda in step.
     */
    internal lateinit var loginInterfaceProvider: FeatureProvider<LoginInterface>
    internal lateinit var joinReferralProgramEventProvider: FeatureProvider<JoinReferralProgramEventProvider>

    /**
     * These five were added last in the require list. Their lambdas follow the same pattern: each
     * assigns exactly one field with the value it receives.
     */
    internal lateinit var queueListFragmentProvider: FeatureProvider<QueueListFragmentProvider>
    internal lateinit var cartContentCreatorProvider: FeatureProvider<CartContentCreatorProvider>
    internal lateinit var queueDomainCommandProvider: FeatureProvider<QueueDomainCommandProvider>
    internal lateinit var companyChainChooserFragmentProvider: FeatureProvider<CompanyChainChooserFragmentProvider>
    internal lateinit var reviewListFragmentProvider: FeatureProvider<ReviewListFragmentProvider>

    /**
     * Built once, on first access. Kotlin's default lazy is synchronized, so concurrent first
     * reads still share one instance. A failed initialization is not cached, so the next access
     * runs it again.
     */
    internal val singletonComponent: CompanyDetailsHostComponent by lazy {
        // Calling the initializer inside the lazy block means it runs only when singletonComponent
        // is first read, not when the object is created. Within this object it is called from
        // nowhere else.
        singletonComponentInitializer()
    }

    /**
     * Unit because the plugin is declared as BasePlugin<Unit>, so it exposes no customization
     * values.
     */
    override val customizationOptions: Unit = Unit
}
