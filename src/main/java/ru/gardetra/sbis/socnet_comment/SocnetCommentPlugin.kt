package ru.gardetra.sbis.socnet_comment

import ru.gardetra.sbis.communication_decl.complain.ComplainDialogFragmentFeature
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин комментариев соцсетей: жалобы на комментарии идут в окно жалоб, если модуль жалоб есть.
 */
object SocnetCommentPlugin : BasePlugin<Unit>() {

    private var complainFeatureProvider: FeatureProvider<ComplainDialogFragmentFeature>? = null

    override val api: Set<FeatureWrapper<out Feature>> = emptySet()

    override val dependency: Dependency = Dependency.Builder()
        .optional(ComplainDialogFragmentFeature::class.java, ::complainFeatureProvider)
        .build()

    override val customizationOptions = Unit

    /** Окно жалоб; null - модуля жалоб нет. */
    internal val complainFeature: ComplainDialogFragmentFeature?
        get() = complainFeatureProvider?.get()
}
