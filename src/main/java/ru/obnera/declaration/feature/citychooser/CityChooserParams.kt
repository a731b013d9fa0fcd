/*
 * Parcelable settings for the city chooser, covering an optional theme style resource, a
 * preselected city, inset handling, a parent company id and a set-as-default flag.
 */
package ru.obnera.declaration.feature.citychooser

import android.os.Parcelable
import androidx.annotation.StyleRes
import kotlinx.parcelize.Parcelize
import ru.obnera.models.model.CityChooserModel

@Parcelize
data class CityChooserParams(
    @StyleRes val themeId: Int? = null,
    val setAsDefaultNeeded: Boolean = true,
    val preSelectedItem: CityChooserModel? = null,
    val ignoreInsets: Boolean = false,
    val parentCompanyId: Int? = null
) : Parcelable
