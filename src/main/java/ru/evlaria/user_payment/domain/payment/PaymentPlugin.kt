/*
 * Publishes a PaymentCommandProvider whose only command fetches an order's payment link from the
 * core PurchaseManager. The blocking call runs on the io scheduler, and the link is delivered on
 * the main thread.
 */
package ru.evlaria.user_payment.domain.payment

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.evlaria.clients.common.generated.PurchaseManager
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин оплаты заказов.
 */
object PaymentPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(PaymentCommandProvider::class.java) { paymentCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val paymentCommandProvider = object : PaymentCommandProvider {
        // fromCallable defers the call, so each subscription asks the core again; a core exception
        // reaches the subscriber as onError.
        override fun getPaymentLink(combinedId: String): Single<String> =
            Single.fromCallable { PurchaseManager.instance().paymentLink(combinedId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
