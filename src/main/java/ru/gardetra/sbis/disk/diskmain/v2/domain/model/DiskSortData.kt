package ru.gardetra.sbis.disk.diskmain.v2.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Структура объединения списка возможных сортировок и активной сортировки.
 *
 * @property sorts          список возможных методов сортировки на уровне корня - [DiskSort].
 * @property currentSort    текущая сортировка, установленная на уровне корня - [DiskSort].
 */
@Parcelize
data class DiskSortData(
    val sorts: List<DiskSort>,
    val currentSort: DiskSort
) : Parcelable
