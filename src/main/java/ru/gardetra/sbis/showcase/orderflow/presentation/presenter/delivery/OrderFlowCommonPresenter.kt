package ru.gardetra.sbis.showcase.orderflow.presentation.presenter.delivery

import androidx.annotation.StringRes
import ru.obnera.models.model.DeliveryAddress
import ru.gardetra.sbis.showcase.orderflow.presentation.ScreenType
import ru.gardetra.sbis.viper.arch.router.ChangeScreenAnimationType

/**
 * Презентер оформления заказа для делегатов его шагов.
 */
interface OrderFlowCommonPresenter {

    /** Шаг, который показан. */
    val currentScreenType: ScreenType?

    /** Закрыть оформление с сообщением [messageRes]. */
    fun closeOrderFlow(@StringRes messageRes: Int)

    /** Показать шаг [screenType]. */
    fun showCurrentScreen(screenType: ScreenType, animType: ChangeScreenAnimationType)

    /** Сумма заказа ниже минимальной для доставки по [address]: не хватает [needSum] до [minDeliverySum]. */
    fun showDeliveryMinSumError(address: DeliveryAddress, needSum: String, minDeliverySum: String)

    /** Обновить сведения о корзине и доставке на экране. */
    fun updateCartInfo()
}
