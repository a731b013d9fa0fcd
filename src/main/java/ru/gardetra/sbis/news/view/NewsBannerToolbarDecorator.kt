package ru.gardetra.sbis.news.view

import android.graphics.Color
import ru.gardetra.sbis.design.topNavigation.view.SbisTopNavigationView
import ru.gardetra.sbis.news.ui.newslist.adapter.viewmodel.BannerViewData

/** Шапка новости с баннером прозрачна и лежит поверх картинки баннера; без баннера - обычная. */
class NewsBannerToolbarDecorator(private val toolbar: SbisTopNavigationView) {

    private val defaultBackground = toolbar.background

    fun decorate(banner: BannerViewData?) {
        if (banner?.type == BannerViewData.Type.BANNER) {
            toolbar.setBackgroundColor(Color.TRANSPARENT)
        } else {
            toolbar.background = defaultBackground
        }
    }
}
