package ru.gardetra.sbis.showcase.news_host.contract

import ru.obnera.declaration.feature.news_host.ui.NewsHostFragmentProvider

/**
 * Реализация фичи хост-фрагмента новостей.
 */
internal class NewsHostFeature : NewsHostFragmentProvider
