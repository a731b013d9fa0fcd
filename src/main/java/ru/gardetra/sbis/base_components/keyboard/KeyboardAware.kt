package ru.gardetra.sbis.base_components.keyboard

/**
 * Компонент, который следит за клавиатурой через [keyboardDetector].
 */
interface KeyboardAware
