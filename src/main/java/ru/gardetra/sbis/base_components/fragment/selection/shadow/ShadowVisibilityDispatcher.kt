package ru.gardetra.sbis.base_components.fragment.selection.shadow

/**
 * Источник видимости тени под шапкой окна выбора (например, содержимое прокручено от начала).
 */
interface ShadowVisibilityDispatcher {

    /** Сообщать [listener] о смене видимости тени; null — перестать. */
    fun setShadowVisibilityListener(listener: ((isVisible: Boolean) -> Unit)?)
}
