package ru.gardetra.sbis.cashboxes_lite_decl.pricing

import io.reactivex.Single

import kotlin.Unit

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича для форсированной синхронизации цен.
 */
interface PricingSynchronizeFeature : Feature {

    /**
     * Запустить синхронизацию цен.
     */
    fun syncPricingForce(): Single<Unit>
}
