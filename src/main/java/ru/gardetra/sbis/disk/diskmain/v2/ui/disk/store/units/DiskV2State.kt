/*
 * Parcelable screen state, so the StateKeeper can save it and return it as the store's initial
 * state.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.units

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParams
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.DiskScreenConfig

@Parcelize
internal data class DiskV2State(
    val config: DiskScreenConfig,
    val params: DiskListParams?,
    val isCanAttach: Boolean,
) : Parcelable
