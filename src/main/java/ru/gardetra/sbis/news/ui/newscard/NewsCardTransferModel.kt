package ru.gardetra.sbis.news.ui.newscard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.news.ui.newslist.adapter.viewmodel.BannerViewData

/**
 * Данные, с которыми открывается карточка новости из списка.
 *
 * @property eventData данные события новости (например, мотивационного)
 * @property scrollToComments прокрутить ли карточку сразу к комментариям
 * @property bannerData баннер новости, показанный в списке
 */
@Parcelize
data class NewsCardTransferModel(
    val eventData: Parcelable? = null,
    val scrollToComments: Boolean = false,
    val bannerData: BannerViewData? = null
) : Parcelable
