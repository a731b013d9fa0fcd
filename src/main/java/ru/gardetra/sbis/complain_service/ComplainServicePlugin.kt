/*
 * Registers one feature, ComplainDialogFragmentFeature, with the plugin system, and that feature
 * builds a ComplainDialogFragment for a given use case. The plugin declares no dependencies and no
 * customization options.
 */
package ru.gardetra.sbis.complain_service

import ru.gardetra.sbis.communication_decl.complain.ComplainDialogFragmentFeature
import ru.gardetra.sbis.communication_decl.complain.data.ComplainUseCase
import ru.gardetra.sbis.complain_service.ui.ComplainDialogFragment
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин жалоб: публикует окно жалобы на содержимое.
 */
object ComplainServicePlugin : BasePlugin<Unit>() {

    /**
     * Each request goes through the lambda, which returns the single feature object held in
     * complainDialogFragmentFeature.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ComplainDialogFragmentFeature::class.java) { complainDialogFragmentFeature }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val complainDialogFragmentFeature = object : ComplainDialogFragmentFeature {
        // Each call makes a new fragment that carries the use case in its arguments.
        override fun createComplainDialogFragment(useCase: ComplainUseCase) = ComplainDialogFragment.newInstance(useCase)
    }
}
