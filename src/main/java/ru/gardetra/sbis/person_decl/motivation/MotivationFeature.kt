package ru.gardetra.sbis.person_decl.motivation

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича "Мотивация сотрудника".
 */
interface MotivationFeature : Feature {

    /**
     * Экран мотивации.
     *
     * @param isSalarySelected открыть раздел зарплаты.
     * @param isEmbeddedView экран встраивается в другой экран.
     */
    fun createMotivationFragment(isSalarySelected: Boolean, isEmbeddedView: Boolean = false): Fragment
}
