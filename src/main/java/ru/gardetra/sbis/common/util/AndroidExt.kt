package ru.gardetra.sbis.common.util

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

/** Цвет из ресурсов с учётом темы контекста. */
@ColorInt
fun Context.getCompatColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * Есть ли фрагмент с тегом — уже добавленный или в ещё не выполненной транзакции
 * (выполняет отложенные транзакции, чтобы проверить).
 */
fun FragmentManager.hasFragmentOrPendingTransaction(tag: String): Boolean {
    if (findFragmentByTag(tag) != null) return true
    if (!isStateSaved) executePendingTransactions()
    return findFragmentByTag(tag) != null
}
