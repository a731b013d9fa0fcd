package ru.gardetra.sbis.news.ui.newscard.adapter

import java.util.UUID
import ru.gardetra.sbis.design.buttons.button.models.SbisButtonModel
import ru.gardetra.sbis.design.context_menu.DefaultItem
import ru.gardetra.sbis.news.ui.newslist.adapter.viewmodel.BannerViewData

/** Доступ к ленте, в которой опубликована новость. */
sealed class FeedAccess

/** Доступ есть. */
object FeedAccessGranted : FeedAccess()

/** Автор новости заблокирован: её содержимое не показывается. */
object FeedAccessBlocked : FeedAccess()

/**
 * Заголовок шапки карточки.
 *
 * @property title канал, опубликовавший новость
 * @property subtitle заголовок новости
 */
data class NewsToolbarVM(val title: String, val subtitle: String?)

/** Содержимое новости канала [channel]; [link] открывает [onLinkClick], канал - [onChannelClick]. */
data class NewsContentVM(
    val channel: String,
    val title: String,
    val text: String,
    val link: String?,
    val onChannelClick: () -> Unit = {},
    val onLinkClick: () -> Unit = {}
)

/** Блок действий под новостью: оценка, репост, поделиться. */
data class NewsRatingVM(
    val likes: Int,
    val liked: Boolean,
    val showShare: Boolean = true,
    val onLikeClick: () -> Unit = {},
    val onCounterClick: () -> Unit = {},
    val onRepostClick: () -> Unit = {},
    val onShareClick: () -> Unit = {}
)

/** Плавающая кнопка открытия страницы новости. */
data class WebViewButtonData(val model: SbisButtonModel?)

/**
 * Всё, что показывает карточка новости.
 *
 * @property content содержимое новости (пусто - не показывается)
 * @property feedActions действия меню шапки
 * @property counterUuid тема комментариев новости
 * @property isRepost новость - репост другой
 * @property rating блок действий под новостью
 */
data class NewsCardViewModel(
    val content: List<NewsContentVM>,
    val feedActions: List<DefaultItem>?,
    val toolbarVM: NewsToolbarVM?,
    val hasComments: Boolean,
    val counterUuid: UUID?,
    val canSendComment: Boolean,
    val overDrawBottomBackground: Boolean,
    val commentCount: Int,
    val feedAccess: FeedAccess,
    val isRepost: Boolean,
    val rating: NewsRatingVM? = null,
    val bannerViewData: BannerViewData? = null,
    val webViewButtonData: WebViewButtonData? = null
)
