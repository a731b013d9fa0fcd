package ru.gardetra.sbis.commonstorekeeper.presentation.arch

import android.os.Bundle

/** Ключ результата фрагмента по умолчанию. */
private const val DEFAULT_REQUEST_KEY = "DEFAULT_FRAGMENT_REQUEST_KEY"

/** Ключ, под которым фрагмент кладёт результат в бандл. */
private const val RESULT_KEY = "RESULT_KEY"

/**
 * Контракт фрагмента, возвращающего результат через FragmentResult API.
 *
 * @param F фабрика фрагмента
 * @param R результат фрагмента
 * @property requestKey ключ результата фрагмента
 */
open class DefaultFragmentContract<F, R>(
    open val requestKey: String = DEFAULT_REQUEST_KEY
) {

    /** Фабрика фрагмента; контракт, который создаёт фрагмент, её переопределяет. */
    open val factory: F
        get() = throw UnsupportedOperationException("Контракт $requestKey не создаёт фрагмент")

    /** Достать результат фрагмента из [data]. */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    open fun extractResult(data: Bundle): R = data.get(RESULT_KEY) as R
}
