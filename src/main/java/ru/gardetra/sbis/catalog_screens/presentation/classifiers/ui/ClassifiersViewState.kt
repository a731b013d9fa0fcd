/*
 * Holds search text shared between the classifier fragment and its mapper.
 */
package ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui

import androidx.databinding.ObservableField

class ClassifiersViewState {
	val searchText: ObservableField<String> = ObservableField()
}
