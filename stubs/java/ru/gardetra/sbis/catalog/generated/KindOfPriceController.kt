// Stand-in for the native core's KindOfPriceController binding (ru.gardetra.sbis.catalog.generated): the
// kinds of prices; the stand-in core keeps prices on the items themselves, so there is nothing to load.
package ru.gardetra.sbis.catalog.generated

/** Служба видов цен. */
class KindOfPriceController private constructor() {

    /** Синхронизировать виды цен: цены уже лежат в позициях каталога. */
    fun synchronize() = Unit

    companion object {

        private val INSTANCE = KindOfPriceController()

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): KindOfPriceController = INSTANCE
    }
}
