package ru.gardetra.sbis.news.di

import ru.gardetra.sbis.news.ui.newscard.NewsCardContract

/** Компонент экрана новости. */
interface NewsBaseComponent {

    /** Презентер карточки. */
    val presenter: NewsCardContract.Presenter
}
