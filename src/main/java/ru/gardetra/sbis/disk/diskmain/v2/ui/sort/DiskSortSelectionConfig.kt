/*
 * Parcelable wrapper that carries the sort data into the sort selection fragment through its
 * arguments.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.sort

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.disk.diskmain.v2.domain.model.DiskSortData

@Parcelize
data class DiskSortSelectionConfig(val sortData: DiskSortData) : Parcelable
