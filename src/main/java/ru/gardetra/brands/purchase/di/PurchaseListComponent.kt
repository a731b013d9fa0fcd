/*
 * Holds what the brand purchase list needs for the whole screen: string resources, domain command
 * access, the feature's outward dependency and the container id. Factory.create builds it from the
 * common singleton graph, the container id source, both fragment providers and both command
 * providers. PurchaseListViewComponent then reads these four members to build the presenter and
 * the router.
 */
package ru.gardetra.brands.purchase.di

import ru.gardetra.brands.purchase.contract.PurchaseListDependency
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.obnera.declaration.feature.certificate_details.ui.CertificateDetailsFragmentProvider
import ru.obnera.declaration.feature.purchasedetails.ui.PurchaseDetailsFragmentProvider
import ru.obnera.domain.obnera_domain_certificate.CertificateCommandProvider
import ru.obnera.domain.obnera_domain_purchase.PurchaseCommandProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent

/**
 * Singleton-компонент списка покупок бренда: то, что экран берёт из общего графа и других модулей.
 */
internal interface PurchaseListComponent {

    val resourceProvider: ResourceProvider

    /**
     * PurchaseListViewComponent passes this both into the interactor and directly into the
     * presenter.
     */
    val domainCommandProvider: DomainCommandProvider

    /**
     * Handed to the router, which takes the purchase details fragment provider from it.
     */
    val dependency: PurchaseListDependency

    /** Id контейнера, в который открываются экраны. */
    val containerId: Int

    interface Factory {
        fun create(
            commonSingletonComponent: CommonSingletonComponent,
            containerFrameIdProvider: ContainerFrameIdProvider,
            purchaseDetailsFragmentProvider: PurchaseDetailsFragmentProvider,
            purchaseCommandProvider: PurchaseCommandProvider,
            certificateCommandProvider: CertificateCommandProvider,
            certificateDetailsFragmentProvider: CertificateDetailsFragmentProvider
        ): PurchaseListComponent
    }
}
