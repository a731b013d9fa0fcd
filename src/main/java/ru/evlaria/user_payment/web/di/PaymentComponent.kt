package ru.evlaria.user_payment.web.di

import dagger.BindsInstance
import dagger.Component
import ru.evlaria.user_payment.domain.payment.PaymentCommandProvider
import ru.evlaria.user_payment.web.contract.PaymentDependency
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.network_native.apiservice.contract.ApiService

/**
 * Компонент модуля оплаты: фичи, которые получил плагин, для экранов оплаты.
 */
@Component(dependencies = [CommonSingletonComponent::class])
interface PaymentComponent {

    /** Id контейнера главной активности. */
    val containerId: Int

    /** Внешние фичи экрана оплаты. */
    val dependency: PaymentDependency

    /** Команды оплаты заказов. */
    fun paymentCommandProvider(): PaymentCommandProvider

    /** Сетевой сервис облака. */
    fun apiService(): ApiService

    /** Построитель компонента. */
    @Component.Builder
    interface Builder {

        fun commonSingletonComponent(commonSingletonComponent: CommonSingletonComponent): Builder

        @BindsInstance
        fun paymentCommandProvider(paymentCommandProvider: PaymentCommandProvider): Builder

        @BindsInstance
        fun apiService(apiService: ApiService): Builder

        @BindsInstance
        fun dependency(dependency: PaymentDependency): Builder

        @BindsInstance
        fun containerId(containerId: Int): Builder

        fun build(): PaymentComponent
    }
}
