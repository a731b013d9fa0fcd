/*
 * Bundles the filter screen's state into one Parcelable value: category and parent company ids,
 * chosen characteristics, expanded characteristic folder ids and the sort order.
 */
package ru.obnera.declaration.feature.company_filters.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.obnera.models.model.SortingType
import ru.obnera.models.model.company_characteristic.CompanyCharacteristic

@Parcelize
data class CompanyFiltersParams(
    val categoryId: Int,
    val parentCompanyId: Int,
    val selectedCharacteristics: List<CompanyCharacteristic>,
    val expandedCharacteristicFolderIds: List<String>,
    val sortingType: SortingType,
) : Parcelable
