package ru.gardetra.sbis.showcase.orderflow.contract.internal.common

import ru.obnera.models.model.MultiPickerListParams
import ru.obnera.models.model.purchase.PurchaseDetailsParamBy
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartParams
import ru.gardetra.sbis.order_message.OrderMessageParams
import ru.gardetra.sbis.showcase.orderflow.presentation.ScreenType
import ru.gardetra.sbis.showcase.orderflow.presentation.presenter.delivery.DeliveryOrderFlowRouter
import ru.gardetra.sbis.viper.arch.router.ChangeScreenAnimationType

/**
 * Переходы оформления заказа.
 */
internal interface OrderFlowRouter : DeliveryOrderFlowRouter {

    /** Вернуться к экрану, с которого открыто оформление. */
    fun backToHost()

    /** Закрыть оформление заказа. */
    fun closeOrderFlow()

    /** Убрать экран шага [type]. */
    fun detachScreenByType(type: ScreenType)

    /** Открыть панель входа. */
    fun requestAuthorizationPanel()

    /** Слушать открытие экрана оплаты бонусами. */
    fun setOnLoyaltyPaymentFragmentAttached(listener: () -> Unit)

    /** Показать экран шага [type] с данными [extraData]. */
    fun showScreenByType(type: ScreenType, animType: ChangeScreenAnimationType, extraData: RouterExtraData)

    /** Привязка номера телефона. */
    fun toBindPhoneNumber()

    /** Корзина [params]. */
    fun toCart(params: CartParams)

    /** Экран завершения: созданный заказ [paramBy]. */
    fun toFinishScreen(paramBy: PurchaseDetailsParamBy)

    /** Сообщение о позициях, которые нельзя оформить вместе. */
    fun toOrderMessageFragment(params: OrderMessageParams)

    /** Набрать номер [phone]. */
    fun toPhoneDialer(phone: String)

    /** Выбор времени [params]. */
    fun toTimePicker(params: MultiPickerListParams)
}
