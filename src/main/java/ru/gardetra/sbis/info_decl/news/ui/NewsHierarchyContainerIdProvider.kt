package ru.gardetra.sbis.info_decl.news.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер id контейнера иерархии раздела новостей.
 */
interface NewsHierarchyContainerIdProvider : Feature
