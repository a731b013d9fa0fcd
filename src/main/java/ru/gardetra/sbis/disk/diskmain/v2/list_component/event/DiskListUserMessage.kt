package ru.gardetra.sbis.disk.diskmain.v2.list_component.event

import androidx.annotation.StringRes

/**
 * User message that should be shown.
 *
 * @property type User message type.
 * @property text User message text resource.
 */
internal data class DiskListUserMessage(
    val type: Type,
    @StringRes val text: Int
) {

    /**
     * User message type.
     */
    enum class Type {

        /**
         * Both types show a text taken from a string resource.
         */
        ERROR,
        SUCCESS
    }
}
