// Stand-in for the scales connected to the cashbox: a run or a test puts a weight on them; weighing with
// nothing on the scales (or without scales) fails.
package ru.gardetra.sbis.stubs.cashbox

import io.reactivex.Single
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource.ScalesWeight

/** Весы кассы. */
object StandInScales {

    /** Вес на весах; null - весы пусты. */
    @Volatile
    var weight: ScalesWeight? = null

    /** Взвесить. */
    fun weigh(): Single<ScalesWeight> = Single.fromCallable { weight ?: throw IllegalStateException("Весы не подключены") }
}
