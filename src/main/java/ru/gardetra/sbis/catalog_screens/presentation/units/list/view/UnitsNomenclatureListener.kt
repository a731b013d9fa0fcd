package ru.gardetra.sbis.catalog_screens.presentation.units.list.view

import ru.gardetra.sbis.catalog_screens.data.classifier.Classifier

/** Получатель единицы измерения, выбранной в классификаторе. */
interface UnitsNomenclatureListener {
    fun onChangeClassifier(classifier: Classifier)
}
