/*
 * Parcelable holder for a files tab, so it can travel in a Bundle; Parcelize generates the
 * parceling code.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTab

@Parcelize
class PickerFilesTabConfig(
    val tab: SbisFilesPickerTab.Files
) : Parcelable
