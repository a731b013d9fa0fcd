package ru.gardetra.sbis.crud4.hierarchy_storage

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.crud4.ListComponentViewViewModel

/**
 * Фрагмент списка внутри [HierarchyListFragment]: его вью-модель берёт коллекцию из хранилища хоста.
 */
abstract class ListComponentFragment<COLLECTION, FILTER, PATH_MODEL, IDENTIFIER> : Fragment() {

    /** Вью-модель списка; есть после создания view. */
    abstract fun getViewModel(): ListComponentViewViewModel<COLLECTION, *, FILTER, *, PATH_MODEL, IDENTIFIER>
}
