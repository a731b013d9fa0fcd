package ru.gardetra.sbis.common_catalog_items_decl.screen_feature

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента списка модификаторов.
 */
interface ModifierListFragmentProvider : Feature
