/*
 * Connects the review list screen to the plugin system. It publishes a provider of
 * ReviewListFragment and declares six required and two optional features. The dependency builder
 * fills their providers into fields through property references. createViewComponent reads the
 * required providers to build the Dagger graph for one screen, so it may run only after those
 * fields have been set. Screens from optional modules are reached through reviewListDependency.
 */
package ru.gardetra.sbis.showcase.reviewlist

import java.util.UUID
import ru.evlaria.review.domain.ReviewCommandProvider
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.showcase.reviewlist.contract.ReviewListDependency
import ru.gardetra.sbis.showcase.reviewlist.di.ReviewListComponentInitializer
import ru.gardetra.sbis.showcase.reviewlist.di.view.DaggerReviewListViewComponent
import ru.gardetra.sbis.showcase.reviewlist.presentation.view.ReviewListFragment
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.obnera.declaration.feature.hosts.ui.SabyClientsSettingsHostFragmentProvider
import ru.obnera.declaration.feature.promocode.PromocodeDetailsFragmentProvider
import ru.obnera.declaration.feature.promocode.PromocodeDetailsParams
import ru.obnera.declaration.feature.reviewlist.ui.ReviewListFragmentProvider
import ru.obnera.declaration.feature.reviewlist.ui.ReviewListParams
import ru.obnera.domain.obnera_domain_purchase.PurchaseCommandProvider
import ru.obnera.domain.promocode.PromocodeCommandProvider

/**
 * Плагин списка отзывов.
 */
object ReviewListPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ReviewListFragmentProvider::class.java) { reviewListFragmentProvider }
    )

    /**
     * Required features are stored in lateinit fields and optional ones in nullable fields. The
     * builder assigns each one through the property reference passed with it.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponent)
        .require(ContainerFrameIdProvider::class.java, ::containerFrameIdProvider)
        .require(ReviewCommandProvider::class.java, ::reviewCommandProvider)
        .require(PromocodeCommandProvider::class.java, ::promocodeCommandProvider)
        .require(PurchaseCommandProvider::class.java, ::purchaseCommandProvider)
        .require(LoginInterface::class.java, ::loginInterface)
        .optional(PromocodeDetailsFragmentProvider::class.java, ::promocodeDetailsFragmentProvider)
        .optional(SabyClientsSettingsHostFragmentProvider::class.java, ::settingsHostFragmentProvider)
        .build()

    override val customizationOptions = Unit

    /**
     * Reading any lateinit provider before the builder sets it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var commonSingletonComponent: FeatureProvider<CommonSingletonComponent>
    private lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>
    private lateinit var reviewCommandProvider: FeatureProvider<ReviewCommandProvider>
    private lateinit var promocodeCommandProvider: FeatureProvider<PromocodeCommandProvider>
    private lateinit var purchaseCommandProvider: FeatureProvider<PurchaseCommandProvider>
    private lateinit var loginInterface: FeatureProvider<LoginInterface>
    /**
     * This stays null when the module is not connected, and the screen then gets no promocode
     * fragment.
     */
    private var promocodeDetailsFragmentProvider: FeatureProvider<PromocodeDetailsFragmentProvider>? = null
    private var settingsHostFragmentProvider: FeatureProvider<SabyClientsSettingsHostFragmentProvider>? = null

    private val reviewListFragmentProvider = object : ReviewListFragmentProvider {
        // Each call returns a new list fragment built from params.
        override fun getReviewListFragment(params: ReviewListParams) = ReviewListFragment.newInstance(params)
    }

    /**
     * This object goes into the screen's graph as its dependency. Both methods return null when
     * the matching optional module is absent.
     */
    private val reviewListDependency = object : ReviewListDependency {
        override fun getPromocodeFragment(promocodeUuid: UUID) =
            promocodeDetailsFragmentProvider?.get()?.getPromocodeDetailsFragment(PromocodeDetailsParams(promocodeUuid))

        // The result is null when the settings host module is not connected.
        override fun getAuthorizationFragment() = settingsHostFragmentProvider?.get()?.getSabyClientsSettingsHostFragment(false)
    }

    /** Граф экрана списка отзывов [params] для [androidComponent]. */
    internal fun createViewComponent(androidComponent: AndroidComponent, params: ReviewListParams) =
        DaggerReviewListViewComponent.builder()
            .params(params)
            .androidComponent(androidComponent)
            .resourceProvider(commonSingletonComponent.get().resourceProvider)
            .domainCommandProvider(
                ReviewListComponentInitializer.DomainCommandProvider(
                    reviewCommandProvider.get(), promocodeCommandProvider.get(), purchaseCommandProvider.get(), loginInterface.get()
                )
            )
            .dependency(reviewListDependency)
            .containerId(containerFrameIdProvider.get().containerFrameId)
            .build()
}
