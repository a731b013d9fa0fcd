package ru.gardetra.brands.purchase.contract.internal

import io.reactivex.Observable
import java.util.UUID
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.mvp.presenter.BasePresenter
import ru.gardetra.sbis.viper.arch.router.RouterProxyPresenter
import ru.gardetra.sbis.viper.informer.InformerData
import ru.obnera.models.model.Purchase
import ru.obnera.models.model.certificate.Certificate
import ru.obnera.pagination.SabyClientsPaginationView2

/**
 * Контракт списка покупок бренда.
 */
interface PurchaseViewContract {

    interface View : SabyClientsPaginationView2<BaseItem<Any>> {

        fun showInformer(data: InformerData)

        /** Прокрутить список к позиции [position]. */
        fun scrollTo(position: Int)

        fun hideAllSwipedPanels()

        /** Закрыть панель смахивания покупки [uuid]. */
        fun clearSwipePanel(uuid: UUID)

        fun showOnRemovePurchaseErrorAlert()

        /** Нажатия на покупки. */
        fun clicks(): Observable<Purchase>

        /** Нажатия на сертификаты. */
        fun certificateClicks(): Observable<Certificate>
    }

    interface Presenter : BasePresenter<View>, RouterProxyPresenter<PurchaseListRouter> {

        /** Список прокручен на [dy]; виден элемент [lastVisibleItemPosition]. */
        fun onScroll(dy: Int, lastVisibleItemPosition: Int, computeVerticalScrollOffset: Int)

        /** Нажато удаление покупки [item] на позиции [index]. */
        fun onSwipeRemoveClicked(item: Purchase, index: Int)
    }
}
