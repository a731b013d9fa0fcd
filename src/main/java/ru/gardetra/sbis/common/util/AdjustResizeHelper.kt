package ru.gardetra.sbis.common.util

import ru.gardetra.sbis.base_components.keyboard.KeyboardDetector

/**
 * Подстройка экранов под экранную клавиатуру.
 */
object AdjustResizeHelper {

    /**
     * Экран (обычно фрагмент), которому хост передаёт открытие и закрытие клавиатуры с её высотой,
     * чтобы он сам подвинул содержимое.
     */
    interface KeyboardEventListener : KeyboardDetector.Delegate
}
