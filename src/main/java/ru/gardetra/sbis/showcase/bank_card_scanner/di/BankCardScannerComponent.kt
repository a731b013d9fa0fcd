/*
 * Dagger singleton component of the scanner module. CommonSingletonComponent is a component
 * dependency, while the dependency object and PaymentCardCommandProvider are bound as instances
 * through the builder. All three builder setters must be called before build().
 */
package ru.gardetra.sbis.showcase.bank_card_scanner.di

import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.evlaria.user_payment.domain.payment_card.PaymentCardCommandProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.showcase.bank_card_scanner.contract.BankCardScannerDependency

/**
 * Singleton-компонент сканера банковских карт.
 */
@Singleton
@Component(dependencies = [CommonSingletonComponent::class])
interface BankCardScannerComponent {
    /**
     * Returns the instance passed to the builder's dependency().
     */
    val dependency: BankCardScannerDependency

    /** Команды сохранённых платёжных карт. */
    fun paymentCardCommandProvider(): PaymentCardCommandProvider

    @Component.Builder
    interface Builder {
        fun commonSingletonComponent(commonSingletonComponent: CommonSingletonComponent): Builder

        @BindsInstance
        fun dependency(dependency: BankCardScannerDependency): Builder

        @BindsInstance
        fun paymentCardCommandProvider(paymentCardCommandProvider: PaymentCardCommandProvider): Builder

        fun build(): BankCardScannerComponent
    }
}
