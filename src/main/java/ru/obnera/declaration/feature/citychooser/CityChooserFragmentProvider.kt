/*
 * Declares a Feature that supplies the city chooser as either a Fragment or a parcelable dialog
 * content creator, both set up by CityChooserParams.
 */
package ru.obnera.declaration.feature.citychooser

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable
import ru.gardetra.sbis.plugin_struct.feature.Feature

interface CityChooserFragmentProvider : Feature {
    /**
     * Overrides inherit this default and cannot restate it, so a call without arguments gets
     * CityChooserParams built entirely from defaults.
     */
    fun getCityChooserFragment(
        params: CityChooserParams = CityChooserParams()
    ) : Fragment

    fun getCityChooserEditorCreator(
        params: CityChooserParams = CityChooserParams()
    ): ContentCreatorParcelable
}
