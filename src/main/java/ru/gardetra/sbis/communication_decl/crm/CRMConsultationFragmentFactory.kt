/*
 * Feature through which other modules get a consultation chat fragment, built from opening or
 * creation parameters.
 */
package ru.gardetra.sbis.communication_decl.crm

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Создание экрана чата консультации.
 */
interface CRMConsultationFragmentFactory : Feature {
    fun createConsultationFragment(params: CRMConsultationParams): Fragment
}
