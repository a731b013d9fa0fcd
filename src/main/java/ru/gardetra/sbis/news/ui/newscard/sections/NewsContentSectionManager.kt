package ru.gardetra.sbis.news.ui.newscard.sections

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.base_components.adapter.sectioned.Section
import ru.gardetra.sbis.base_components.adapter.universal.UniversalBindingItem
import ru.gardetra.sbis.common.util.AdjustResizeHelper
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation
import ru.gardetra.sbis.news.R
import ru.gardetra.sbis.news.ui.newscard.adapter.NewsCardViewModel
import ru.gardetra.sbis.news.ui.newscard.adapter.NewsContentVM
import ru.gardetra.sbis.news.ui.newscard.adapter.viewmodel.repostconstructor.RepostVisibilityScopeClickHandler
import ru.gardetra.sbis.news.ui.newscard.sections.newsrating.NewsRatingSection
import ru.gardetra.sbis.news.util.NewsActionBlockSettingsFactory
import ru.gardetra.sbis.news.view.listview.PreparedInformationContent
import ru.gardetra.sbis.socnet_common.util.AttachmentOpenHelper

/**
 * Секции содержимого карточки новости: сама новость и блок действий под ней.
 *
 * @param fragment экран карточки
 * @param channelClickHandler открытие канала новости
 * @param attachmentOpenHelper открывает ссылки новости
 * @param ratingClickHandler действия блока под новостью
 * @param ratingActionListener экран, которому сообщают о показе оценок
 * @param actionBlockSettingsFactory какие действия показывать
 * @param repostClickHandler репост новости
 * @param shareClickHandler "поделиться" новостью
 * @param ratingCounterClickHandler подробности оценок
 * @param refreshHandler обновление карточки
 * @param repostVisibilityScopeClickHandler область видимости репоста; null - не нажимается
 * @param stubDelegate показывает заглушку вместо содержимого
 */
class NewsContentSectionManager<T : Fragment>(
    private val fragment: T,
    private val channelClickHandler: ChannelClickHandler,
    private val attachmentOpenHelper: AttachmentOpenHelper,
    ratingClickHandler: NewsRatingSection.ClickHandler,
    ratingActionListener: NewsRatingSection.ActionListener,
    actionBlockSettingsFactory: NewsActionBlockSettingsFactory,
    repostClickHandler: NewsRatingSection.RepostClickHandler,
    shareClickHandler: NewsRatingSection.ShareClickHandler,
    ratingCounterClickHandler: NewsRatingSection.CounterClickHandler,
    @Suppress("UNUSED_PARAMETER") refreshHandler: RefreshHandler,
    @Suppress("UNUSED_PARAMETER") repostVisibilityScopeClickHandler: RepostVisibilityScopeClickHandler?,
    private val stubDelegate: ShowHideStubDelegate,
    @Suppress("UNUSED_PARAMETER") keyboardListener: AdjustResizeHelper.KeyboardEventListener,
    @Suppress("UNUSED_PARAMETER") dialogListener: PopupConfirmation.DialogYesNoWithTextListener
) {

    /** Показывает и скрывает заглушку карточки. */
    interface ShowHideStubDelegate {
        fun showStub(stubContent: PreparedInformationContent)
        fun hideStub()
    }

    /** Открывает канал новости. */
    fun interface ChannelClickHandler {
        fun onChannelClick()
    }

    /** Обновляет карточку. */
    fun interface RefreshHandler {
        fun onRefresh()
    }

    private val contentSection = object : Section<UniversalBindingItem>() {
        fun show(items: List<UniversalBindingItem>) = setItems(items)
    }

    private val ratingSection = NewsRatingSection(
        ratingClickHandler, ratingActionListener, repostClickHandler, shareClickHandler, ratingCounterClickHandler,
        actionBlockSettingsFactory
    )

    /** Секции в порядке показа. */
    val sectionList: List<Section<UniversalBindingItem>> = listOf(contentSection, ratingSection)

    /** Идёт ли загрузка содержимого: данных ещё не было. */
    var isLoading = true
        private set

    private var data: NewsCardViewModel? = null

    /** Показать данные карточки [data]. */
    fun setData(data: NewsCardViewModel) {
        this.data = data
        isLoading = false
        refresh()
    }

    /** Показать текущие данные заново. */
    fun refresh() {
        val data = data ?: return
        if (data.content.isEmpty()) {
            contentSection.show(emptyList())
        } else {
            stubDelegate.hideStub()
            contentSection.show(data.content.map { UniversalBindingItem(R.layout.news_card_content_item, it.withClicks()) })
        }
        ratingSection.setRating(data.rating)
    }

    /** Канал открывает [channelClickHandler], ссылку - [attachmentOpenHelper]. */
    private fun NewsContentVM.withClicks() = copy(
        onChannelClick = channelClickHandler::onChannelClick,
        onLinkClick = { link?.let { attachmentOpenHelper.openLink(fragment.requireContext(), it, title) } }
    )
}
