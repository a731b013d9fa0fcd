/*
 * Provides the card's router and presenter. The router is declared as the concrete
 * NewsCardRouterImpl because the presenter takes it twice: once for navigation and once as the
 * router host that is attached to the fragment.
 */
package ru.gardetra.sbis.news.di.newscard

import dagger.Module
import dagger.Provides
import java.util.UUID
import javax.inject.Named
import ru.gardetra.sbis.message_panel.model.ShareContent
import ru.gardetra.sbis.news.di.NewsSingletonComponent
import ru.gardetra.sbis.news.ui.newscard.NewsCardContract
import ru.gardetra.sbis.news.ui.newscard.NewsCardPresenter
import ru.gardetra.sbis.news.ui.newscard.router.NewsCardRouter
import ru.gardetra.sbis.news.ui.newscard.router.NewsCardRouterImpl
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext
import ru.gardetra.sbis.socnet.generated.NewsController

/** Модуль карточки новости. */
@Module
class NewsCardModule(private val singletonComponent: NewsSingletonComponent) {

    /**
     * Tablet mode is fixed for each router when it is created.
     */
    @Provides
    fun provideRouter(@Named("isTablet") isTablet: Boolean): NewsCardRouterImpl =
        NewsCardRouterImpl(singletonComponent.dependency, isTablet)

    /**
     * Each call builds a new presenter and calls NewsController.instance() again;
     * DaggerNewsCardComponent calls it once and keeps the result.
     */
    @Provides
    fun providePresenter(
        @Named("newsUuid") newsUuid: String,
        @Named("targetMessageUuid") targetMessageUuid: UUID?,
        @Named("targetThemeUuid") targetThemeUuid: UUID?,
        @Named("pendingReply") pendingReply: Boolean,
        context: SbisThemedContext,
        shareContent: ShareContent?,
        router: NewsCardRouterImpl
    ): NewsCardContract.Presenter = NewsCardPresenter(
        newsUuid, targetMessageUuid, targetThemeUuid, pendingReply, context, shareContent, router, router,
        NewsController.instance()
    )
}
