package ru.gardetra.sbis.showcase.news_host

import ru.gardetra.sbis.info_decl.news.ui.NewsHierarchyContainerIdProvider

/**
 * Провайдер id контейнера иерархии раздела новостей.
 */
internal class NewsHierarchyContainerIdProviderImpl : NewsHierarchyContainerIdProvider
