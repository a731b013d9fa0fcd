package ru.gardetra.sbis.mvi_extension

/**
 * Стратегия доставки label'ов store, созданных через [AndroidStoreFactory].
 */
sealed class LabelBufferStrategy {

    /**
     * Label'ы, опубликованные, пока на store никто не подписан (например, между onStop и onStart
     * экрана), копятся и доставляются по порядку первому следующему подписчику.
     */
    class Buffer : LabelBufferStrategy()
}
