package ru.obnera.domain.order

import io.reactivex.Observable
import io.reactivex.Single
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.obnera.models.model.OrderRepeatInfo
import ru.obnera.models.model.purchase.PurchaseDetails
import ru.obnera.models.model.purchase.PurchaseDetailsParamBy

/**
 * Провайдер команд заказов.
 */
interface OrderCommandProvider : Feature {

    /** Детали покупки [paramBy]: сейчас и после каждого изменения покупок; нет такой - ошибка. */
    fun getPurchaseDetails(paramBy: PurchaseDetailsParamBy): Observable<PurchaseDetails>

    /** Повторить заказ [combinedId]: его позиции кладутся в корзину компании. */
    fun repeatOrder(combinedId: String): Single<OrderRepeatInfo>
}
