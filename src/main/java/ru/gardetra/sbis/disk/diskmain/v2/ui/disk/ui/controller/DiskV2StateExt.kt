/*
 * Maps the disk store state to the view model: the add button is shown only when the state allows
 * attaching.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.controller

import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.units.DiskV2State
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.view.DiskV2View

/**
 * трансформирует состояние в мод модели
 */
internal fun DiskV2State.asViewModel(): DiskV2View.VM {
    return DiskV2View.VM(isAddButtonVisible = isCanAttach)
}
