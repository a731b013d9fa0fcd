/*
 * Holds the company list's starting values as one Parcelable object, so they can travel inside an
 * Android Bundle or Intent.
 */
package ru.obnera.declaration.feature.companieslist.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.obnera.models.model.MapRectangle
import ru.obnera.models.model.company_characteristic.CompanyCharacteristic

@Parcelize
data class CompanyListInitParams(
    val initSearchQuery: String = "",
    val mainCategoryId: Int = 0,
    val mapRectangle: MapRectangle = MapRectangle.stub(),
    val parentCompanyId: Int = -1,
    val selectedCharacteristics: List<CompanyCharacteristic> = mutableListOf(),
) : Parcelable
