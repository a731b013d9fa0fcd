/*
 * Declares the dependency graph for the top-authors dialog. Its builder takes the object id, the
 * style factory, the themed context and an outer component, and the built graph hands out the
 * presenter that the two modules assemble.
 */
package ru.gardetra.sbis.socnet_rating.di.ratingdetails.topauthors

import dagger.BindsInstance
import dagger.Component
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext
import ru.gardetra.sbis.socnet_rating.di.common.SocnetRatingSingletonComponent
import ru.gardetra.sbis.socnet_rating.di.ratingdetails.RatingDetailsMainModule
import ru.gardetra.sbis.socnet_rating.ui.ratingdetails.topauthors.content.TopAuthorsRatingDetailsContentContract
import ru.gardetra.sbis.socnet_rating.view.RatingStyleFactory

/**
 * Граф экрана самых активных авторов оценок.
 */
@Component(
    modules = [TopAuthorsRatingDetailsModule::class, RatingDetailsMainModule::class],
    dependencies = [SocnetRatingSingletonComponent::class]
)
interface TopAuthorsRatingDetailsComponent {

    val presenter: TopAuthorsRatingDetailsContentContract.Presenter

    @Component.Builder
    interface Builder {
        /**
         * Bound by type String alone, so this id is the String the presenter binding receives.
         * Another String binding in this graph would clash with it.
         */
        @BindsInstance
        fun objectUuid(objectUuid: String): Builder

        @BindsInstance
        fun ratingStyleFactory(ratingStyleFactory: RatingStyleFactory): Builder

        fun socnetRatingSingletonComponent(component: SocnetRatingSingletonComponent): Builder

        @BindsInstance
        fun themeContext(themeContext: SbisThemedContext): Builder

        fun build(): TopAuthorsRatingDetailsComponent
    }
}
