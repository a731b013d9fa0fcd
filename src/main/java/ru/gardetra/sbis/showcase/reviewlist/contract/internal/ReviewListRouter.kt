package ru.gardetra.sbis.showcase.reviewlist.contract.internal

import io.reactivex.Single
import java.util.UUID
import ru.gardetra.sbis.common.data.model.base.BaseItem

/**
 * Роутер экрана списка отзывов.
 */
interface ReviewListRouter {

    /** Открыть выбор покупки, о которой пишется новый отзыв о компании [companyUuid]. */
    fun showPurchaseChooser(companyUuid: UUID)

    /** Показать промокод [promocodeUuid], выданный за отзыв; завершается, когда он показан. */
    fun getPromocodeSingle(promocodeUuid: UUID): Single<Unit>

    /** Показать панель авторизации. */
    fun showAuthorizationPanel()

    /** Открыть отзыв [item]; [isForCompany] - список отзывов о компании. */
    fun showReviewDetails(item: BaseItem<Any>, isForCompany: Boolean)

    /** Закрыть все экраны списка отзывов. */
    fun closeAllScreens()
}
