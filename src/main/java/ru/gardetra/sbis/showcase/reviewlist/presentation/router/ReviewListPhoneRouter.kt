/*
 * Turns review list navigation requests into fragment screens stacked on top in one container of
 * the Android component, using screens that the dependency supplies. The promocode and
 * authorization screens are added under fixed tags, and closing removes the component's own
 * fragment from its parent manager.
 */
package ru.gardetra.sbis.showcase.reviewlist.presentation.router

import io.reactivex.Single
import java.util.UUID
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.showcase.reviewlist.contract.ReviewListDependency
import ru.gardetra.sbis.showcase.reviewlist.contract.internal.ReviewListRouter
import ru.gardetra.sbis.viper.arch.router.showScreenOnTop
import timber.log.Timber

/**
 * Роутер списка отзывов: экраны открываются поверх в контейнере [containerId]. Выбора покупки для
 * отзыва и карточки отзыва в приложении нет: их модули публикуют только свой признак.
 */
internal class ReviewListPhoneRouter(
    private val androidComponent: AndroidComponent,
    private val dependency: ReviewListDependency,
    private val containerId: Int
) : ReviewListRouter {

    override fun showPurchaseChooser(companyUuid: UUID) = Timber.w("Review purchase chooser is not available")

    /**
     * fromCallable defers the transaction: nothing is shown until subscription, each subscription
     * shows the screen again, and the Single emits Unit right after the screen is put on top, on
     * the subscribing thread.
     */
    override fun getPromocodeSingle(promocodeUuid: UUID): Single<Unit> = Single.fromCallable {
        androidComponent.showScreenOnTop(containerId, dependency.getPromocodeFragment(promocodeUuid), PROMOCODE_TAG)
    }

    override fun showAuthorizationPanel() =
        androidComponent.showScreenOnTop(containerId, dependency.getAuthorizationFragment(), AUTHORIZATION_TAG)

    override fun showReviewDetails(item: BaseItem<Any>, isForCompany: Boolean) = Timber.w("Review details are not available")

    override fun closeAllScreens() {
        // Does nothing when the component has no fragment; otherwise the removal is committed
        // asynchronously with commit.
        androidComponent.getFragment()?.let { it.parentFragmentManager.beginTransaction().remove(it).commit() }
    }

    private companion object {
        const val PROMOCODE_TAG = "review_promocode"
        const val AUTHORIZATION_TAG = "authorization"
    }
}
