package ru.gardetra.sbis.catalog.presentation.module.base.list.view.fragment

import androidx.fragment.app.Fragment

/**
 * Экран списка каталога в теле хост-экрана [CatalogHostFragment].
 */
abstract class BaseCatalogFragment : Fragment() {

    /**
     * Хост открыл ([visibleAlone] = false) или закрыл ([visibleAlone] = true) правую панель рядом
     * со списком.
     */
    abstract fun onChangeVisibility(visibleAlone: Boolean)
}
