/*
 * Plugin exposing a single feature, ToolbarTabsController, backed by one shared TabsController.
 * When the controller flag is on, ToolbarTabLayout writes the clicked tab's non-null navigation
 * item into that controller, and readers of the flow get the latest value.
 */
package ru.gardetra.sbis.design.toolbar

import kotlinx.coroutines.flow.MutableStateFlow
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.toolbox_decl.navigation.NavxIdDecl
import ru.gardetra.sbis.toolbox_decl.toolbar.ToolbarTabsController

/**
 * Плагин тулбара.
 */
object ToolbarPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ToolbarTabsController::class.java) { toolbarTabsController }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    /** Принимает выбор вкладок [ToolbarTabLayout], у которых включён контроллер. */
    internal val toolbarTabsController = TabsController()

    /** Хранит пункт навигации последней выбранной вкладки. */
    internal class TabsController : ToolbarTabsController {
        // Null until the first such click. Setting an equal value again emits nothing new.
        override val tabSelectionFlow = MutableStateFlow<NavxIdDecl?>(null)
    }
}
