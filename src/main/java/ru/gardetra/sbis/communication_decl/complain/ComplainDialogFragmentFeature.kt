package ru.gardetra.sbis.communication_decl.complain

import androidx.fragment.app.DialogFragment
import ru.gardetra.sbis.communication_decl.complain.data.ComplainUseCase
import ru.gardetra.sbis.plugin_struct.feature.Feature

/** Окно жалобы на содержимое. */
interface ComplainDialogFragmentFeature : Feature {

    /** Окно жалобы по [useCase]. */
    fun createComplainDialogFragment(useCase: ComplainUseCase): DialogFragment
}
