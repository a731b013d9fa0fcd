package ru.gardetra.sbis.news.ui.newslist.adapter.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Данные баннера новости.
 *
 * @property type вид баннера
 */
@Parcelize
data class BannerViewData(
    val type: Type
) : Parcelable {

    /** Вид баннера. */
    enum class Type {
        /** Баннер-картинка над новостью. */
        BANNER,

        /** Список ссылок. */
        LINK_LIST
    }
}
