/*
 * Declares the purchases feature's Dagger component, which exposes as properties the values passed
 * to Builder and those read from CommonSingletonComponent. Because CommonSingletonComponent is the
 * @Component dependency, it is the source of context, rxBus, resourceProvider, scrollHelper and
 * networkUtils. Each @BindsInstance setter binds its argument as an instance, and build must be
 * called last.
 */
package ru.gardetra.sbis.showcase.purchase.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.obnera.declaration.feature.certificate_details.ui.CertificateDetailsFragmentProvider
import ru.obnera.declaration.feature.codereader.ui.CodeReaderFragmentProvider
import ru.obnera.declaration.feature.purchasedetails.ui.PurchaseDetailsFragmentProvider
import ru.obnera.declaration.feature.purchasestats.ui.PurchaseStatsFragmentProvider
import ru.obnera.domain.obnera_domain_certificate.CertificateCommandProvider
import ru.obnera.domain.obnera_domain_purchase.PurchaseCommandProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.showcase.purchase.PurchasePlugin
import ru.gardetra.sbis.showcase.purchase.contract.PurchaseDependency
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface

/**
 * Singleton-компонент фичи "Покупки": то, что экран списка покупок берёт из общего графа.
 */
@Singleton
@Component(dependencies = [CommonSingletonComponent::class])
internal interface PurchaseComponent {

    /**
     * Comes from CommonSingletonComponent on each read, never from the builder.
     */
    val context: Context

    val rxBus: RxBus

    val resourceProvider: ResourceProvider

    val scrollHelper: ScrollHelper

    val networkUtils: NetworkUtils

    /**
     * Not bound directly; the implementation builds it from the purchase and certificate command
     * providers.
     */
    val domainCommandProvider: DomainCommandProvider

    /**
     * Wraps the details, certificate, code reader and stats providers; the last two keep any null
     * given to the builder.
     */
    val dependency: PurchaseDependency

    /** Id контейнера, в который открываются экраны. */
    val containerId: Int

    val globalInformerInterface: GlobalInformerInterface

    val customizationOptions: PurchasePlugin.PurchaseCustomizationOptions

    @Component.Builder
    interface Builder {
        fun commonSingletonComponent(commonSingletonComponent: CommonSingletonComponent): Builder

        @BindsInstance
        fun containerFrameIdProvider(containerFrameIdProvider: ContainerFrameIdProvider): Builder

        @BindsInstance
        fun purchaseDetailsFragmentProvider(provider: PurchaseDetailsFragmentProvider): Builder

        @BindsInstance
        fun certificateDetailsFragmentProvider(provider: CertificateDetailsFragmentProvider): Builder

        /**
         * The nullable type lets callers pass null when no code reader exists; the same holds for
         * the stats provider below.
         */
        @BindsInstance
        fun codeReaderFragmentProvider(provider: CodeReaderFragmentProvider?): Builder

        @BindsInstance
        fun purchaseStatsFragmentProvider(provider: PurchaseStatsFragmentProvider?): Builder

        @BindsInstance
        fun purchaseCommandProvider(provider: PurchaseCommandProvider): Builder

        @BindsInstance
        fun certificateCommandProvider(provider: CertificateCommandProvider): Builder

        @BindsInstance
        fun globalInformerInterface(globalInformerInterface: GlobalInformerInterface): Builder

        @BindsInstance
        fun customizationOptions(options: PurchasePlugin.PurchaseCustomizationOptions): Builder

        /**
         * Throws if any non-optional setter above was skipped.
         */
        fun build(): PurchaseComponent
    }
}
