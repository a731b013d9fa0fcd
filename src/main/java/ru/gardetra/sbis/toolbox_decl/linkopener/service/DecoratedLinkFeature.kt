package ru.gardetra.sbis.toolbox_decl.linkopener.service

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича оформленных ссылок.
 */
interface DecoratedLinkFeature : Feature
