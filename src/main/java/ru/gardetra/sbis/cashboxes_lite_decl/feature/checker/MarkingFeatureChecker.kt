package ru.gardetra.sbis.cashboxes_lite_decl.feature.checker

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Проверка доступности раздела маркировки.
 */
interface MarkingFeatureChecker : Feature {

    /** Включена ли проверка кодов маркировки. */
    suspend fun isMarkingCodeCheckFeatureEnabled(): Boolean
}
