package ru.obnera.domain.current_order

import io.reactivex.Completable
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд текущего заказа.
 */
interface CurrentOrderCommandProvider : Feature {

    /** Отменить заказ [combinedId]; заказ, который уже нельзя отменить, - ошибка. */
    fun cancelOrder(combinedId: String): Completable
}
