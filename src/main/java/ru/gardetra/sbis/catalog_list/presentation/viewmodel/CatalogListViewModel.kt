package ru.gardetra.sbis.catalog_list.presentation.viewmodel

import androidx.lifecycle.ViewModel

/** Состояние экрана списка каталога, переживающее пересоздание фрагмента. */
class CatalogListViewModel : ViewModel() {

    /** Открыта ли уже начальная папка из параметров экрана. */
    var isInitFolderInitialized: Boolean = false
}
