/*
 * Gathers the services the promocode screen takes from its plugin. The fragment builds its
 * interactor from the promocode and wallet providers, and its router from the container id and the
 * optional company factory.
 */
package ru.evlaria.clients.promocode_details.di

import ru.evlaria.clients.domain.obnera_domain_google_pay_wallet.GPayWalletCommandProvider
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsFragmentProvider
import ru.obnera.domain.promocode.PromocodeCommandProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider

/**
 * Singleton-компонент экрана промокода: зависимости, полученные плагином.
 */
internal interface PromocodeDetailsComponent {
    val commonSingletonComponent: CommonSingletonComponent
    val containerFrameIdProvider: ContainerFrameIdProvider
    val promocodeCommandProvider: PromocodeCommandProvider
    val gPayWalletCommandProvider: GPayWalletCommandProvider

    /** Фабрика карточки компании; null, если её никто не предоставил. */
    val companyDetailsFragmentProvider: CompanyDetailsFragmentProvider?
}
