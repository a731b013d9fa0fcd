package ru.gardetra.sbis.disk.diskmain.v2.list_component.event

import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.DiskSortSelectionConfig

/**
 * Event emitted by disk list component.
 */
internal sealed interface DiskListComponentEvent {

    /**
     * Event emitted when user message should be displayed.
     *
     * @property message User message.
     */
    data class ShowUserMessage(val message: DiskListUserMessage) : DiskListComponentEvent

    /**
     * Event emitted when sort selection screen should be displayed.
     *
     * @property config Configuration for launching sort selection screen.
     */
    data class ShowSortSelectionScreen(val config: DiskSortSelectionConfig) : DiskListComponentEvent
}
