/*
 * Builds the payment settings parts that the plugin hands out: a provider that creates the
 * settings delegate and phone router, a view holder provider that maps row types to holders, and a
 * component that reads each dependency from PaymentSettingsPlugin whenever it is accessed. The
 * delegate gets an interactor for the order's cart and the current login interface, plus the
 * shared resource provider. The plugin lookups use !!, so those providers must be set before these
 * objects are used; a missing one fails with NullPointerException at that point.
 */
package ru.gardetra.sbis.showcase.payment_settings

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.evlaria.clients.common.generated.CartInstanceParams
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsAdapterClicksWrapper
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsDelegate
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsPresenterCallback
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsProvider
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsRouter
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsViewHolderProvider
import ru.obnera.declaration.feature.payment_settings.PaymentsSettingsParams
import ru.obnera.design.R as DesignR
import ru.obnera.models.PriceItemParams
import ru.obnera.models.model.map
import ru.obnera.models.viewmodel.OrderFlowHostViewModel
import ru.gardetra.sbis.showcase.payment_settings.di.PaymentsSettingsComponent
import ru.evlaria.user_payment.model.PaymentOption
import ru.evlaria.user_payment.model.getTitle
import ru.gardetra.sbis.common.util.formatFloor
import ru.gardetra.sbis.showcase.payment_settings.domain.PaymentSettingsInteractorImpl
import ru.gardetra.sbis.showcase.payment_settings.presentation.adapter.holder.CommentItemHolder
import ru.gardetra.sbis.showcase.payment_settings.presentation.adapter.holder.TextItemHolder
import ru.gardetra.sbis.showcase.payment_settings.presentation.adapter.holder.UserAgreementItemHolder
import ru.gardetra.sbis.showcase.payment_settings.presentation.presenter.PaymentSettingsDelegateImpl
import ru.gardetra.sbis.showcase.payment_settings.presentation.router.PaymentSettingsPhoneRouter
import ru.gardetra.sbis.viper.arch.router.RouterProxy

/**
 * Фича настроек способов оплаты: делегат над корзиной заказа и роутер экрана.
 */
internal fun createPaymentSettingsProvider(): PaymentSettingsProvider = object : PaymentSettingsProvider {

    // Each call builds a new interactor. Its cart is keyed by the company, the mapped order flow
    // type and the queue id taken from params.
    override fun createPaymentSettingsDelegate(
        params: PaymentsSettingsParams,
        presenter: PaymentSettingsPresenterCallback,
        hostViewModel: OrderFlowHostViewModel,
        clicksWrapper: PaymentSettingsAdapterClicksWrapper,
        routerProxy: RouterProxy<PaymentSettingsRouter>
    ): PaymentSettingsDelegate = PaymentSettingsDelegateImpl(
        params, presenter, hostViewModel, clicksWrapper,
        PaymentSettingsInteractorImpl(
            CartInstanceParams(params.companyUuid, params.orderFlowType.map(), params.queueId),
            PaymentSettingsPlugin.loginInterfaceProvider!!.get()
        ),
        routerProxy,
        PaymentSettingsPlugin.singletonComponent.commonSingletonComponent.resourceProvider
    )

    // Each call returns a new router over the given fragment.
    override fun createPaymentSettingsRouter(fragment: Fragment): PaymentSettingsRouter = PaymentSettingsPhoneRouter(fragment)
}

/**
 * Holder'ы строк настроек оплаты: способ оплаты (нажатие открывает выбор), комментарий, соглашение, сумма.
 */
internal fun createPaymentSettingsViewHolderProvider(): PaymentSettingsViewHolderProvider = object : PaymentSettingsViewHolderProvider {

    // Any view type not listed yields null.
    override fun getHolder(parent: ViewGroup, viewType: Int, clicksWrapper: PaymentSettingsAdapterClicksWrapper) = when (viewType) {
        // Payment option rows are clickable and report taps through itemClicks; the data is cast
        // to PaymentOption, so this row type bound with other data throws ClassCastException.
        R.id.payment_settings_payment_variant_item -> TextItemHolder(parent, clicksWrapper.itemClicks) { context, data ->
            context.getString(DesignR.string.obnera_design_payment_variant_title, (data as PaymentOption).type.getTitle(context.resources, false))
        }
        // Comment rows receive the text-change stream and the support-text click stream.
        DesignR.id.obnera_design_comment_item -> CommentItemHolder(parent, clicksWrapper.texViewChanges, clicksWrapper.onOrderSupportTextClick)
        R.id.payment_settings_user_agreement_item -> UserAgreementItemHolder(parent, clicksWrapper.userAgreementAcceptClicks)
        // Price rows get no click stream, so they are not clickable; the total is cast from
        // PriceItemParams and formatted with formatFloor.
        DesignR.id.obnera_design_payment_settings_price_item -> TextItemHolder(parent, null) { context, data ->
            context.getString(DesignR.string.obnera_design_payment_settings_price_total, (data as PriceItemParams).totalPrice.formatFloor())
        }
        else -> null
    }
}

/**
 * Компонент над зависимостями [PaymentSettingsPlugin]; каждая читается у её поставщика при обращении.
 * Все они обязательны, так что к созданию компонента уже переданы.
 */
internal fun createSingletonComponent(): PaymentsSettingsComponent =
    object : PaymentsSettingsComponent {
        // Getters, not stored values: each access asks the plugin's provider again, and a provider
        // that is still null throws NullPointerException.
        override val commonSingletonComponent get() = PaymentSettingsPlugin.commonSingletonComponentProvider!!.get()
        override val containerFrameIdProvider get() = PaymentSettingsPlugin.containerFrameIdProvider!!.get()
        override val currentOrderCommandProvider get() = PaymentSettingsPlugin.currentOrderCommandProvider!!.get()
        override val loyaltyPaymentFragmentProvider get() = PaymentSettingsPlugin.loyaltyPaymentFragmentProvider!!.get()
        override val paymentFragmentProvider get() = PaymentSettingsPlugin.paymentFragmentProvider!!.get()
        override val utilsCommandProvider get() = PaymentSettingsPlugin.utilsCommandProvider!!.get()
        override val webViewFragmentProvider get() = PaymentSettingsPlugin.webViewFragmentProvider!!.get()
    }
