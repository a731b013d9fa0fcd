package ru.gardetra.showcase.appcommon.ui.hostviewmodel

import androidx.lifecycle.ViewModel

/**
 * Состояние карты, общее для экранов активности: положение карты [position], пока экран с картой открыт.
 */
class MapHostViewModel : ViewModel() {

    /** Положение карты: широта и долгота. */
    var position: Pair<Double, Double>? = null

    /** Забыть состояние карты. */
    fun wipeData() {
        position = null
    }
}
