package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.units

import androidx.annotation.StringRes
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentView
import ru.gardetra.sbis.design_notification.popup.SbisPopupNotificationStyle
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.DiskSortSelectionConfig

/**
 * One-shot events for the view. They are not kept in state, so they are not restored after
 * recreation.
 */
sealed interface DiskV2Label {

    /**
     * MVIKotlin Label лист компоненту
     */
    data class AttachmentListConfigure(val config: AttachmentListComponentView.Config<*, *>) : DiskV2Label

    /**
     * MVIKotlin Label экрану сортировки
     */
    data class ShowSortSelectionScreen(val config: DiskSortSelectionConfig) : DiskV2Label

    /**
     * MVIKotlin Label показа нотификации
     * @param style стиль нотификации
     * @param message сообщение
     */
    data class ShowPopupNotification(
        val style: SbisPopupNotificationStyle,
        @StringRes val message: Int
    ) : DiskV2Label
}
