/*
 * Holds the current category search text shared between fragment and mapper.
 */
package ru.gardetra.sbis.catalog_screens.presentation.category.list.ui

import androidx.databinding.ObservableField

class CategoryViewState {
    val searchText = ObservableField<String>()
}
