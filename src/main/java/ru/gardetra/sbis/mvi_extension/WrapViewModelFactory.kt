package ru.gardetra.sbis.mvi_extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Адаптер для [ViewModelProvider.Factory], позволяющий wrap'ить объекты, не являющиеся [ViewModel],
 * для работы в [ViewModelProvider].
 */
class WrapViewModelFactory<T>(
    private val factory: () -> T
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always wraps a fresh factory() result, so callers must request
        // ObjectViewModel.
        return ObjectViewModel(factory()) as T
    }
}
