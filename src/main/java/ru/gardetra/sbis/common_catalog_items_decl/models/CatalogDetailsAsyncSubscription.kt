package ru.gardetra.sbis.common_catalog_items_decl.models

import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Загрузка модели детальной страницы позиции каталога, которую можно отменить.
 */
sealed class CatalogDetailsAsyncSubscription {

    /** Отменить загрузку: её результат больше не приходит. */
    abstract fun cancel()

    /** Модель приходит по событию обновления данных ядра [subscription]. */
    class Platform(private val subscription: Subscription) : CatalogDetailsAsyncSubscription() {
        override fun cancel() = subscription.disable()
    }

    /** Модель приходит результатом асинхронного вызова ядра [result]. */
    class Async(private val result: AsyncResult) : CatalogDetailsAsyncSubscription() {
        override fun cancel() = result.dispose()
    }

    /** Модель уже получена: отменять нечего. */
    object Nothing : CatalogDetailsAsyncSubscription() {
        override fun cancel() = Unit
    }
}
