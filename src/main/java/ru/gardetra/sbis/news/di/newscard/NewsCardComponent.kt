/*
 * Declares the Dagger component of a news card, whose only exposed object is the presenter from
 * NewsBaseComponent. @Named qualifiers tell apart bound values of the same type: the two nullable
 * UUIDs and the three booleans.
 */
package ru.gardetra.sbis.news.di.newscard

import dagger.BindsInstance
import dagger.Component
import java.util.UUID
import javax.inject.Named
import ru.gardetra.sbis.message_panel.model.ShareContent
import ru.gardetra.sbis.news.di.NewsBaseComponent
import ru.gardetra.sbis.news.di.NewsSingletonComponent
import ru.gardetra.sbis.news.ui.newscard.NewsCardTransferModel
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext

/** Компонент карточки новости. */
@Component(modules = [NewsCardModule::class])
interface NewsCardComponent : NewsBaseComponent {

    @Component.Builder
    interface Builder {
        /**
         * Not bound as an instance: DaggerNewsCardComponent passes it to the NewsCardModule
         * constructor instead.
         */
        fun newsSingletonComponent(component: NewsSingletonComponent): Builder
        @BindsInstance fun newsUuid(@Named("newsUuid") newsUuid: String): Builder
        @BindsInstance fun isRepost(@Named("isRepost") isRepost: Boolean): Builder
        @BindsInstance fun transferModel(transferModel: NewsCardTransferModel?): Builder
        /**
         * Nullable parameter types let callers bind null here, and build does not require these to
         * be set; the same holds for transferModel and shareContent.
         */
        @BindsInstance fun targetMessageUuid(@Named("targetMessageUuid") uuid: UUID?): Builder
        @BindsInstance fun targetThemeUuid(@Named("targetThemeUuid") uuid: UUID?): Builder
        @BindsInstance fun pendingReply(@Named("pendingReply") pendingReply: Boolean): Builder
        @BindsInstance fun themeContext(context: SbisThemedContext): Builder
        @BindsInstance fun shareContent(shareContent: ShareContent?): Builder
        @BindsInstance fun isTablet(@Named("isTablet") isTablet: Boolean): Builder
        fun build(): NewsCardComponent
    }
}
