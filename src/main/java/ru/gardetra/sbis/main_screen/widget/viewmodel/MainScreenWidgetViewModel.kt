package ru.gardetra.sbis.main_screen.widget.viewmodel

import androidx.lifecycle.ViewModel
import ru.gardetra.sbis.main_screen.widget.interactor.MainScreenWidgetInteractor

/**
 * Модель виджета главного экрана.
 *
 * @property interactor интерактор виджета.
 */
class MainScreenWidgetViewModel(val interactor: MainScreenWidgetInteractor) : ViewModel()
