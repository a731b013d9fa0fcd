package ru.gardetra.sbis.news.ui.newscard.router

import java.util.UUID
import ru.gardetra.sbis.news.ui.newscard.NewsCardTransferModel
import ru.gardetra.sbis.news.ui.repost.wizard.RepostWizardParams
import ru.gardetra.sbis.news.view.votingview.model.InterviewVM

/**
 * Навигация карточки новости.
 */
interface NewsCardRouter {

    /** Закрыть карточку. */
    fun closeCard()

    /** Начать репост новости. */
    fun openRepostWizard(params: RepostWizardParams)

    /** Открыть карточку канала [channelUuid], опубликовавшего новость. */
    fun showChannelCard(channelUuid: UUID)

    /** Показать диалог жалобы на новость [newsUuid]. */
    fun showComplainDialog(newsUuid: UUID)

    /** Открыть подробности опроса. */
    fun showInterviewDetails(model: InterviewVM)

    /** Открыть ссылку [url] с заголовком [title] во встроенном просмотрщике. */
    fun showLinkInWebView(url: String, title: String?)

    /** Показать, кто оценил новость [newsUuid]. */
    fun showRatingDetails(newsUuid: UUID)

    /** Открыть репостнутую новость [uuid]. */
    fun showRepost(uuid: String, transferModel: NewsCardTransferModel)

    /** Поделиться ссылкой [url] на новость через систему. */
    fun showShareOutDialog(url: String)
}
