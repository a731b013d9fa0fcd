package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.controller

import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.units.DiskV2State
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.view.DiskV2View

/**
 * Модель отображения экрана диска: кнопка "Добавить" видна, когда в открытую папку можно
 * добавлять файлы.
 */
internal fun DiskV2State.asViewModel(): DiskV2View.VM =
    DiskV2View.VM(isAddButtonVisible = isCanAttach)
