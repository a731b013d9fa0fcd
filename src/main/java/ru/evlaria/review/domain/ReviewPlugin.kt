package ru.evlaria.review.domain

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин отзывов.
 */
object ReviewPlugin : BasePlugin<ReviewPlugin.CustomizationOptions>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ReviewCommandProvider::class.java) { reviewCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = CustomizationOptions()

    private val reviewCommandProvider = object : ReviewCommandProvider {}

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Не учитывать идентификатор группы компаний. */
        var ignoreGroupUuid: Boolean = false
    }
}
