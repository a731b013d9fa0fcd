package ru.gardetra.sbis.toolbox_decl.toolbar

import kotlinx.coroutines.flow.StateFlow

import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.toolbox_decl.navigation.NavxIdDecl

/**
 * Контроллер вкладок тулбара.
 */
interface ToolbarTabsController : Feature {

    /** Пункт навигации последней выбранной вкладки, null - вкладку ещё не выбирали. */
    val tabSelectionFlow: StateFlow<NavxIdDecl?>
}
