/*
 * Builds the main screen widget view model on request, creating a fresh interactor around the
 * widget's permission checker on each call.
 */
package ru.gardetra.sbis.main_screen.widget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.gardetra.sbis.main_screen.widget.interactor.MainScreenWidgetInteractor
import ru.gardetra.sbis.main_screen.widget.viewmodel.MainScreenWidgetViewModel

/**
 * Фабрика для [MainScreenWidgetViewModel].
 *
 * @param widget виджет
 */
class MainScreenWidgetViewModelFactory(
    private val widget: MainScreenWidget
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that MainScreenWidgetViewModel can be assigned to passes, for
        // example ViewModel itself; all other classes throw.
        if (!modelClass.isAssignableFrom(MainScreenWidgetViewModel::class.java)) {
            throw IllegalArgumentException("Unknown $modelClass")
        }
        // The unchecked cast holds because the check above ensures T is a supertype of the created
        // class.
        return MainScreenWidgetViewModel(MainScreenWidgetInteractor(widget.permissionChecker)) as T
    }
}
