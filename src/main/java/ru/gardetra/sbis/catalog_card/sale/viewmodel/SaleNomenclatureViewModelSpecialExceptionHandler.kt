/*
 * Coroutine exception handler registered under the key passed to its constructor. Exceptions that
 * reach it are only logged at error level and are not rethrown.
 */
package ru.gardetra.sbis.catalog_card.sale.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

/**
 * Обработчик исключений корутин, пишет исключение в лог
 */
class SaleNomenclatureViewModelSpecialExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
                Timber.e(exception)
            }
    }
