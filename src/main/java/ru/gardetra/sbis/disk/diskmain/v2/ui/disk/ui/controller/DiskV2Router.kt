/*
 * Opens the disk sort selection dialog. The work runs inside BaseRouter's execute block, where
 * childFragmentManager is resolved.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.controller

import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di.DiskV2DIScope
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.DiskSortSelectionConfig
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.DiskSortSelectionFragment
import ru.gardetra.sbis.disk.diskmain.v2.ui.utils.DialogContainerHelper
import ru.gardetra.sbis.mvi_extension.router.BaseRouter

/**
 * Router для фичи Диска
 */
@DiskV2DIScope
internal class DiskV2Router @Inject constructor() : BaseRouter<Fragment>() {

    /**
     * The fragment is passed as a lambda, so DialogContainerHelper decides when to build it, and
     * the config reaches it only through newInstance.
     */
    fun showSortSelectionScreen(config: DiskSortSelectionConfig) {
        execute {
            DialogContainerHelper.show(childFragmentManager, {
                DiskSortSelectionFragment.newInstance(config)
            })
        }
    }

}
