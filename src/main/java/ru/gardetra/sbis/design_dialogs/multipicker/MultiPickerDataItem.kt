package ru.gardetra.sbis.design_dialogs.multipicker

import java.io.Serializable

/**
 * Колонка мультипикера: значения [values], выбранное [selected] и то, что выбирает «Сегодня» ([todayIndex]).
 */
data class MultiPickerDataItem(
    val title: String,
    val values: List<String>,
    val selected: Int,
    val todayIndex: Int = selected
) : Serializable
