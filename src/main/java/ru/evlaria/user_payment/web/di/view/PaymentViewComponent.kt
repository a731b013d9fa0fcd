/*
 * Builds the object graph for one payment page from the payment link, the result key, the hosting
 * Android component and the module-wide PaymentComponent, then injects PaymentFragment from it.
 * The component shares the Singleton scope with the presenter and router-proxy bindings, so each
 * built component holds one presenter and one proxy. The router binding is unscoped, so each read
 * of router creates a new router.
 */
package ru.evlaria.user_payment.web.di.view

import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import javax.inject.Singleton
import ru.evlaria.user_payment.web.contract.PaymentDependency
import ru.evlaria.user_payment.web.contract.internal.PaymentRouter
import ru.evlaria.user_payment.web.contract.internal.PaymentViewContract
import ru.evlaria.user_payment.web.di.PaymentComponent
import ru.evlaria.user_payment.web.presentation.view.PaymentFragment
import ru.gardetra.sbis.android_ext_decl.AndroidComponent

/**
 * Компонент одного экрана оплаты.
 */
@Singleton
@Component(dependencies = [PaymentComponent::class], modules = [PaymentViewModule::class])
interface PaymentViewComponent {

    /** Внедрить зависимости во фрагмент оплаты. */
    fun inject(fragment: PaymentFragment)

    /** Внешние фичи экрана. */
    val dependency: PaymentDependency

    /** Презентер экрана. */
    val presenter: PaymentViewContract.Presenter

    /** Роутер экрана. */
    val router: PaymentRouter

    /** Построитель компонента. */
    @Component.Builder
    interface Builder {

        /**
         * The Named qualifiers let Dagger tell the two String bindings apart; they must match the
         * names used in PaymentViewModule.
         */
        @BindsInstance
        fun paymentLink(@Named("payment_link") paymentLink: String): Builder

        @BindsInstance
        fun requestKey(@Named("request_key") requestKey: String): Builder

        @BindsInstance
        fun androidComponent(androidComponent: AndroidComponent): Builder

        /**
         * Supplies containerId, dependency and the payment command provider that the module
         * bindings read.
         */
        fun component(component: PaymentComponent): Builder

        /**
         * Dagger's build() throws IllegalStateException if any of the four setters above was not
         * called.
         */
        fun build(): PaymentViewComponent
    }
}
