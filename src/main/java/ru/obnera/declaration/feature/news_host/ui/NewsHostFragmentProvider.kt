package ru.obnera.declaration.feature.news_host.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика хост-фрагмента новостей.
 */
interface NewsHostFragmentProvider : Feature
