package ru.gardetra.sbis.info_decl.news.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента ленты новостей.
 */
interface NewsListFragmentProvider : Feature
