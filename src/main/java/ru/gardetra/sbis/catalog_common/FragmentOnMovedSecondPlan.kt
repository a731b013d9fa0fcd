package ru.gardetra.sbis.catalog_common

/**
 * Получатель сообщения о том, что экран ушёл на второй план (его перекрыл другой экран) или вернулся.
 */
interface FragmentOnMovedSecondPlan {

    /** Экран ушёл на второй план ([isSecondPlan] = true) или вернулся на первый. */
    fun onChangedVisibilityPlan(isSecondPlan: Boolean)
}
