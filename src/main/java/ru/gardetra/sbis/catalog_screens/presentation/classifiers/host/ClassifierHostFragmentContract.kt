package ru.gardetra.sbis.catalog_screens.presentation.classifiers.host

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.catalog_screens.data.classifier.Classifier
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.DefaultFragmentContract

/** Контракт выбора единицы измерения: [ClassifierHostFragment] отдаёт [ClassifierFragmentResult] по ключу [requestKey]. */
class ClassifierHostFragmentContract(
    override val requestKey: String = "CLASSIFIER_HOST_REQUEST_KEY"
) : DefaultFragmentContract<ClassifierHostFragmentContract.ClassifierHostFragmentFactory,
    ClassifierHostFragmentContract.ClassifierFragmentResult>(requestKey) {

    /** Результат выбора единицы измерения. */
    sealed class ClassifierFragmentResult : Parcelable {

        /** Выбрана единица [classifier]. */
        @Parcelize
        data class ChangeClassifier(val classifier: Classifier) : ClassifierFragmentResult()

        /** Выбор закрыт без единицы. */
        @Parcelize
        object CancelSelectClassifier : ClassifierFragmentResult()
    }

    /** Создаёт экран выбора единицы с хлебными крошками или без. */
    fun interface ClassifierHostFragmentFactory {
        fun create(needShowBreadCrumbs: Boolean): DialogFragment
    }

    override val factory: ClassifierHostFragmentFactory
        get() = ClassifierHostFragmentFactory { ClassifierHostFragment.newInstance(requestKey, it) }

    override fun extractResult(data: Bundle): ClassifierFragmentResult = ClassifierHostFragment.extractResult(data)
}
