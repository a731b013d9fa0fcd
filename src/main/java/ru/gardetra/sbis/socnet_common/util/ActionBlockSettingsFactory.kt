package ru.gardetra.sbis.socnet_common.util

/**
 * Какие действия показывать под публикацией.
 *
 * @property showShare показывать "поделиться"
 */
data class ActionBlockSettings(val showShare: Boolean)

/** Источник настроек блока действий. */
fun interface ActionBlockSettingsFactory {
    fun create(): ActionBlockSettings
}
