package ru.gardetra.sbis.cashboxes_lite_decl.feature.checker

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Проверка доступности разделов алкогольной продукции.
 */
interface AlcoholFeatureChecker : Feature {

    /** Доступна ли продажа пива. */
    suspend fun isBeerFeatureEnabled(): Boolean

    /** Доступна ли продажа крепкого алкоголя. */
    suspend fun isStrongAlcoholFeatureEnabled(): Boolean
}
