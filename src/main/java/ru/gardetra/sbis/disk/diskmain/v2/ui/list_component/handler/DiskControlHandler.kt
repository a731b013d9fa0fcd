/*
 * Single-method callback, usable as a lambda, receiving the clicked control's model.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.list_component.handler

import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskControlModel

/**
 * Обработчик клика по контролу.
 */
internal fun interface DiskControlHandler {
    fun onControlClick(control: DiskControlModel)
}
