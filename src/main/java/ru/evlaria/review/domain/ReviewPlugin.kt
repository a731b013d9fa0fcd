/*
 * Registers the review domain plugin. It publishes one ReviewCommandProvider feature whose wrapper
 * is built on first use around a list command. That list command maps core pages with a
 * ReviewListMapper created from the plugin's application. The plugin declares no dependencies.
 */
package ru.evlaria.review.domain

import ru.evlaria.review.domain.command.ReviewCommandWrapper
import ru.evlaria.review.domain.command.ReviewCommandWrapperImpl
import ru.evlaria.review.domain.command.ReviewListCommand
import ru.evlaria.review.domain.mapper.ReviewListMapper
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин отзывов.
 */
object ReviewPlugin : BasePlugin<ReviewPlugin.CustomizationOptions>() {

    /**
     * The feature lambda returns the same provider object on every request.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ReviewCommandProvider::class.java) { reviewCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = CustomizationOptions()

    private val reviewCommandProvider = object : ReviewCommandProvider {
        // The lazy delegate builds the wrapper, its list command and its mapper only once, on
        // first access, and reads application at that moment rather than when the object is
        // created.
        override val wrapper: ReviewCommandWrapper by lazy {
            ReviewCommandWrapperImpl(ReviewListCommand(ReviewListMapper(application)))
        }
    }

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Не учитывать идентификатор группы компаний. */
        var ignoreGroupUuid: Boolean = false
    }
}
