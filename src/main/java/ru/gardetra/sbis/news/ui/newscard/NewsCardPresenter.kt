/*
 * Drives the news card. attachView stores the view, attaches the router host when the view is a
 * Fragment and loads at once. onRefresh reads the news through NewsController on the calling
 * thread, stores it and shows a stub, the blocked view, the not-found view or the full card. Menu
 * items and rating handlers act on the stored news and do nothing before one is loaded. The
 * pending reply and the share content are each delivered at most once, on the first full display.
 */
package ru.gardetra.sbis.news.ui.newscard

import android.content.Context
import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.common.util.UUIDUtils
import ru.gardetra.sbis.design.context_menu.DefaultItem
import ru.gardetra.sbis.message_panel.model.ShareContent
import ru.gardetra.sbis.news.R
import ru.gardetra.sbis.news.ui.newscard.adapter.FeedAccessBlocked
import ru.gardetra.sbis.news.ui.newscard.adapter.FeedAccessGranted
import ru.gardetra.sbis.news.ui.newscard.adapter.NewsCardViewModel
import ru.gardetra.sbis.news.ui.newscard.adapter.NewsContentVM
import ru.gardetra.sbis.news.ui.newscard.adapter.NewsRatingVM
import ru.gardetra.sbis.news.ui.newscard.adapter.NewsToolbarVM
import ru.gardetra.sbis.news.ui.newscard.router.NewsCardRouter
import ru.gardetra.sbis.news.ui.repost.wizard.RepostWizardParams
import ru.gardetra.sbis.news.view.listview.PreparedInformationContent
import ru.gardetra.sbis.socnet.generated.News
import ru.gardetra.sbis.socnet.generated.NewsController
import ru.gardetra.sbis.socnet_common.router.AbstractSocnetRouter

/**
 * Презентер карточки новости [newsUuid]: читает новость из ядра и показывает её; после первого
 * показа открывает ответ на комментарий [targetMessageUuid] ([pendingReply]) и кладёт в панель
 * сообщения [shareContent].
 */
class NewsCardPresenter(
    private val newsUuid: String,
    private val targetMessageUuid: UUID?,
    private val targetThemeUuid: UUID?,
    private var pendingReply: Boolean,
    private val context: Context,
    private var shareContent: ShareContent?,
    private val router: NewsCardRouter,
    private val routerHost: AbstractSocnetRouter,
    private val controller: NewsController
) : NewsCardContract.Presenter {

    private var view: NewsCardContract.View? = null
    private var news: News? = null

    override fun attachView(view: NewsCardContract.View) {
        this.view = view
        (view as? Fragment)?.let(routerHost::attachFragment)
        // Reading on every attach means each reattach reloads the news.
        onRefresh()
    }

    override fun detachView() {
        routerHost.detachFragment()
        view = null
    }

    override fun onDestroy() = Unit

    override fun onRefresh() {
        // Without an attached view the call does nothing, not even the read.
        val view = view ?: return
        view.showLoadingProcess(true)
        val uuid = UUIDUtils.fromString(newsUuid)
        // A null uuid skips the read and ends in the not-found view.
        val news = try {
            uuid?.let(controller::read)
        } catch (error: SbisException) {
            view.showStub(PreparedInformationContent(PreparedInformationContent.StubType.NO_NETWORK))
            // Returning here leaves news at its previous value.
            return
        }
        this.news = news
        when {
            news == null -> view.updateEmptyView(R.string.news_not_found)
            news.blocked -> view.showBlockedEmptyView()
            else -> {
                view.hideStub()
                show(news)
                openPendingReply(news.uuid)
            }
        }
        view.showLoadingProcess(false)
    }

    private fun show(news: News) {
        // Content always holds exactly one item, and an empty url becomes null so the item hides
        // its link. The comment count is read from the controller on every display.
        view?.displayData(
            NewsCardViewModel(
                listOf(NewsContentVM(news.channelName, news.title, news.text, news.url.ifEmpty { null })),
                menu(news),
                NewsToolbarVM(news.channelName, news.title),
                true,
                news.uuid,
                true,
                false,
                controller.comments(news.uuid).size,
                if (news.blocked) FeedAccessBlocked else FeedAccessGranted,
                false,
                NewsRatingVM(news.likes, news.liked)
            )
        )
    }

    /** Ответ на комментарий из уведомления открывается один раз, после показа новости. */
    private fun openPendingReply(counterUuid: UUID) {
        val messageUuid = targetMessageUuid
        // The theme falls back to counterUuid when no target theme was given. The flag is cleared
        // first so later refreshes do not reopen the reply.
        if (pendingReply && messageUuid != null) {
            pendingReply = false
            view?.replyComment(targetThemeUuid ?: counterUuid, messageUuid, counterUuid, true)
        }
        // Runs even without a pending reply, and shareContent is cleared so it reaches the view
        // only once.
        shareContent?.let { view?.shareContent(it) }
        shareContent = null
    }

    /**
     * Items are rebuilt on each call and their actions capture the news passed in, so a shown menu
     * keeps using that object after a later refresh.
     */
    private fun menu(news: News): List<DefaultItem> = listOf(
        item(R.string.news_share) { router.showShareOutDialog(news.url) },
        item(R.string.news_repost) { router.openRepostWizard(RepostWizardParams(news.uuid)) },
        item(R.string.news_complain) { router.showComplainDialog(news.uuid) }
    )

    private fun item(title: Int, action: () -> Unit) = object : DefaultItem {
        override val title: String = context.getString(title)
        override fun onClick() = action()
    }

    override fun onScroll(dy: Int, scrollState: Int) {
        if (dy != 0) view?.clearListFocus()
    }

    override fun onShowMenuClicked() {
        news?.let { view?.showOptionsMenu(menu(it)) }
    }

    override fun onToolbarBackClick() = router.closeCard()

    override fun onToolbarContentClick() {
        val recipients = news?.recipients.orEmpty()
        // Example: five recipients show three names with 2 hidden; two show both with -1; none
        // shows nothing.
        if (recipients.isNotEmpty()) view?.showRecipientsContainer(recipients.take(MAX_RECIPIENTS), recipients.size - MAX_RECIPIENTS)
    }

    override fun onToolbarTitleClick() = onChannelClick()

    override fun onChannelClick() {
        news?.channelUuid?.let(router::showChannelCard)
    }

    override fun onInaccessibilityDialogOk() = router.closeCard()

    override fun onKeyboardOpened(opened: Boolean) = Unit

    override fun onLikeClick() {
        // With no news nothing happens. Otherwise the result of toggleLike replaces the stored
        // news and the card is redrawn, which reads the comment count again.
        news?.let { controller.toggleLike(it.uuid) }?.let {
            news = it
            show(it)
        }
    }

    override fun onRepostClick() {
        news?.let { router.openRepostWizard(RepostWizardParams(it.uuid)) }
    }

    override fun onShareClick() {
        news?.let { router.showShareOutDialog(it.url) }
    }

    override fun onRatingCounterClick() {
        news?.let { router.showRatingDetails(it.uuid) }
    }

    private companion object {
        const val MAX_RECIPIENTS = 3
    }
}
