/*
 * Declares the graph of the card section. It depends on the common component for shared objects
 * and receives three instances bound at creation, exposing all four through properties.
 */
package ru.gardetra.sbis.showcase.payment_card_list.di

import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.evlaria.user_payment.decl.PaymentFragmentProvider
import ru.evlaria.user_payment.domain.payment_card.PaymentCardCommandProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider

/**
 * Singleton-компонент раздела банковских карт.
 */
@Singleton
@Component(dependencies = [CommonSingletonComponent::class])
internal interface PaymentCardListComponent {

    /**
     * Comes from the CommonSingletonComponent dependency, not from a binding of this component.
     */
    val resourceProvider: ResourceProvider

    val paymentFragmentProvider: PaymentFragmentProvider

    val containerFrameIdProvider: ContainerFrameIdProvider

    val paymentCardCommandProvider: PaymentCardCommandProvider

    @Component.Factory
    interface Factory {
        fun create(
            commonSingletonComponent: CommonSingletonComponent,
            @BindsInstance paymentFragmentProvider: PaymentFragmentProvider,
            @BindsInstance containerFrameIdProvider: ContainerFrameIdProvider,
            @BindsInstance paymentCardCommandProvider: PaymentCardCommandProvider
        ): PaymentCardListComponent
    }
}
