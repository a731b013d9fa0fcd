package ru.obnera.domain.obnera_domain_purchase.command

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.evlaria.clients.common.generated.PurchaseManager

/**
 * Реализация [PurchaseCommandWrapper].
 */
class PurchaseCommandWrapperImpl : PurchaseCommandWrapper {

    override fun addByReceipt(receipt: String): Completable =
        Completable.fromAction { PurchaseManager.instance().addByReceipt(receipt) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
