// Stand-in for the native core's asynchronous call of ContentController.getNomenclatureContentAsync
// (binding ru.gardetra.sbis.catalog.contents.generated): the result is ready at once, and a callback
// added later is called at once.
package ru.gardetra.sbis.catalog.contents.generated

/**
 * Асинхронный вызов получения составов.
 */
class ContentListCall internal constructor(private val result: ArrayList<ContentModel>) {

    /** Составы, полученные вызовом. */
    fun get(): ArrayList<ContentModel> = result

    /** Вызвать [callback], когда результат готов. */
    fun addOnReadyCallback(callback: ContentListReadyCallback) {
        callback.onReady()
    }
}

/** Колбэк готовности [ContentListCall]. */
abstract class ContentListReadyCallback {

    /** Результат вызова готов. */
    abstract fun onReady()
}
