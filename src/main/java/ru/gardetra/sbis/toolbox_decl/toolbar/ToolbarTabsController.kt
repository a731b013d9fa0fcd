package ru.gardetra.sbis.toolbox_decl.toolbar

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Контроллер вкладок тулбара.
 */
interface ToolbarTabsController : Feature
