package ru.gardetra.sbis.catalog_screens.presentation.classifiers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.catalog_screens.data.classifier.Classifier

/** Результат списка единиц измерения для его хоста. */
sealed class ClassifierListFragmentResult : Parcelable {

    /** Выбор закрыт без единицы. */
    @Parcelize
    object CancelSelectClassifier : ClassifierListFragmentResult()

    /** Выбрана единица [classifier]. */
    @Parcelize
    data class ChangeClassifier(val classifier: Classifier) : ClassifierListFragmentResult()

    /** Открыта папка ([isFolder]) или корень. */
    @Parcelize
    data class OpenFolder(val isFolder: Boolean) : ClassifierListFragmentResult()
}
