/*
 * Router callback that either detaches the previous screen in the payment-settings case or shows
 * the target screen with data gathered from the presenter. After it shows a screen, it clears the
 * presenter's catalog update flag and its cart check result.
 */
package ru.gardetra.sbis.showcase.orderflow.presentation.presenter

import ru.obnera.models.model.table_reserving.TableReservingDateCustomDataPreorder
import ru.gardetra.sbis.showcase.orderflow.contract.internal.common.OrderFlowRouter
import ru.gardetra.sbis.showcase.orderflow.contract.internal.common.RouterExtraData
import ru.gardetra.sbis.showcase.orderflow.presentation.ScreenType
import ru.gardetra.sbis.viper.arch.router.ChangeScreenAnimationType

internal class ShowCurrentScreenAction(
    private val isPaymentSettings: Boolean,
    private val previousScreenType: ScreenType,
    private val presenter: OrderFlowPresenter,
    private val screenType: ScreenType,
    private val animType: ChangeScreenAnimationType
) :
    Function1<OrderFlowRouter, Unit> {

    override fun invoke(router: OrderFlowRouter) {
        if (isPaymentSettings)
            router.detachScreenByType(previousScreenType)
        else {
            val dateCustomData: TableReservingDateCustomDataPreorder? =
                presenter.hostViewModel.customData?.preorder
            // Cart items with a null id are skipped.
            val preparedItems = presenter.cart.items.mapNotNull { item -> item.id }
            // Prices come from the first source that is not null, and an empty list is used when
            // none is set.
            val prices = presenter.checkCartResult?.actualPrices
                ?: presenter.hostViewModel.priceIdList
                ?: dateCustomData?.priceIds
                ?: arrayListOf()
            val from = dateCustomData?.orderFrom
            // A queue id of -1 counts as missing, so for example -1 falls back to
            // initParams.queueId.
            val queueId = presenter.hostViewModel.queue?.id?.takeIf {
                it != -1
            } ?: presenter.initParams.queueId
            val extraData =
                RouterExtraData(
                    preparedItems, prices, from,
                    queueId,
                    presenter.requestUpdateCatalog
                )
            router.showScreenByType(screenType, animType, extraData)
            // These are reset after the show so the next screen change does not reuse them.
            presenter.requestUpdateCatalog = false
            presenter.checkCartResult = null
        }
    }
}
