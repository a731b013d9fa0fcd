/*
 * Holds the current search text as an observable field.
 */
package ru.gardetra.sbis.catalog_screens.presentation.type.ui

import androidx.databinding.ObservableField

internal class TypeViewState {
    val searchText = ObservableField<String>()
}
