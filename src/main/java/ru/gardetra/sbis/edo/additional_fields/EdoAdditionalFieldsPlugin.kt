/*
 * Registers one AdditionalFieldsComponentFactory with the plugin system. It declares no required
 * dependencies and no customization options.
 */
package ru.gardetra.sbis.edo.additional_fields

import ru.gardetra.sbis.edo.additional_fields.decl.AdditionalFieldsComponentFactory
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин дополнительных полей документов.
 */
object EdoAdditionalFieldsPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(AdditionalFieldsComponentFactory::class.java) { additionalFieldsComponentFactory }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    /**
     * A single empty implementation is created with the plugin object, and the feature lambda
     * returns it on every request.
     */
    private val additionalFieldsComponentFactory = object : AdditionalFieldsComponentFactory {}
}
