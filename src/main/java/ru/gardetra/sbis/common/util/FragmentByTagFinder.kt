package ru.gardetra.sbis.common.util

import androidx.fragment.app.FragmentManager

/** Поиск фрагмента по тегу, в том числе ещё не показанного. */
class FragmentByTagFinder {

    /** В [fragmentManager] уже есть фрагмент [tag] или транзакция, которая его добавит. */
    fun hasAlreadyFragmentOrPendingTransactionWithTag(fragmentManager: FragmentManager, tag: String): Boolean {
        if (fragmentManager.findFragmentByTag(tag) != null) return true
        if (fragmentManager.isStateSaved) return false
        fragmentManager.executePendingTransactions()
        return fragmentManager.findFragmentByTag(tag) != null
    }
}
