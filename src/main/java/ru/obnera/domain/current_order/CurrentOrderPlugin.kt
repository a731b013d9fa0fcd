/*
 * Exports one feature, CurrentOrderCommandProvider. Its cancelOrder forwards to the core purchase
 * manager on the io scheduler and reports the result on the main thread.
 */
package ru.obnera.domain.current_order

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.evlaria.clients.common.generated.PurchaseManager
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин текущего заказа.
 */
object CurrentOrderPlugin : BasePlugin<Unit>() {

    /**
     * The lambda reads the provider property when it is invoked; that property is initialized
     * after api.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(CurrentOrderCommandProvider::class.java) { currentOrderCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val currentOrderCommandProvider = object : CurrentOrderCommandProvider {

        // Nothing runs until subscription. An exception thrown by the cancel call reaches onError
        // on the main thread.
        override fun cancelOrder(combinedId: String): Completable =
            Completable.fromAction { PurchaseManager.instance().cancelOrder(combinedId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
