/*
 * Parcelable record of one classifier entry: its id, folder flag, optional parent id, code, and
 * full and short unit names.
 */
package ru.gardetra.sbis.catalog_screens.data.classifier

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class Classifier(
    val id: UUID,
    val isFolder: Boolean?,
    val parent: UUID?,
    val code: String?,
    val fullUnitName: String?,
    val shortUnitName: String?
) : Parcelable
