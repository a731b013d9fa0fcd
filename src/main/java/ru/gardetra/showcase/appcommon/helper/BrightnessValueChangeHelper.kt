package ru.gardetra.showcase.appcommon.helper

/**
 * Экран, которому нужна полная яркость (например, чтобы кассир считал штрихкод карты).
 */
interface BrightnessValueChangeHelper {

    /** Включать ли полную яркость, пока экран показан. */
    val fullBrightnessEnabled: Boolean
}
