package ru.gardetra.sbis.disk.diskmain.v2.ui.sort

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.disk.diskmain.v2.domain.model.DiskSort

/** Результат выбора вида сортировки*/
@Parcelize
data class DiskSortSelectionResult(
    /** Выбранный вид сортировки*/
    val selectedSort: DiskSort
) : Parcelable
