/*
 * Supplies bindings shared by the rating detail screens: a provider for the rating controller, the
 * top-authors count read from an integer resource, the repository built from those two, an item
 * mapper, and a SubscriptionManager over a subscriber whose methods do nothing.
 */
package ru.gardetra.sbis.socnet_rating.di.ratingdetails

import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.mvp.interactor.crudinterface.event.EventManagerServiceSubscriber
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext
import ru.gardetra.sbis.socnet.generated.RatingController
import ru.gardetra.sbis.socnet_rating.R
import ru.gardetra.sbis.socnet_rating.data.mapper.ratingdetails.RatingItemMapper
import ru.gardetra.sbis.socnet_rating.data.repository.RatingDetailsRepository

/**
 * Общие зависимости экранов подробностей оценок.
 */
@Module
class RatingDetailsMainModule {

    /**
     * Passes the instance function reference, not its result, so the controller is not fetched
     * while the graph is built.
     */
    @Provides
    fun provideRatingController(): DependencyProvider<RatingController> = DependencyProvider.create(RatingController::instance)

    /**
     * toShort keeps only the low 16 bits, so small counts pass unchanged while values above 32767
     * wrap to negative numbers.
     */
    @Provides
    fun provideTopAuthorsCount(context: SbisThemedContext): Short =
        context.resources.getInteger(R.integer.socnet_rating_top_authors_count).toShort()

    @Provides
    fun provideRepository(controller: DependencyProvider<RatingController>, topAuthorsCount: Short) =
        RatingDetailsRepository(controller, topAuthorsCount)

    @Provides
    fun provideRatingItemBaseMapper(context: SbisThemedContext) = RatingItemMapper()

    /** Подписки оценок - на события ядра, событий сервера они не называют. */
    @Provides
    fun provideEventManagerSubscriber(): EventManagerServiceSubscriber = object : EventManagerServiceSubscriber {
        override fun subscribe(eventName: String) = Unit
        override fun unsubscribe(eventName: String) = Unit
    }

    @Provides
    fun provideSubscriptionManager(subscriber: EventManagerServiceSubscriber) = SubscriptionManager(subscriber)
}
