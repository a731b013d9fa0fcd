package ru.gardetra.sbis.news.di

import ru.gardetra.sbis.news.NewsPlugin

/** Общий компонент модуля новостей, который держит [NewsPlugin]. */
object NewsSingletonComponentProvider {

    fun get(): NewsSingletonComponent = NewsPlugin.newsSingletonComponent
}
