// Stand-in for the native core's DataRefreshedReviewControllerCallback (binding ru.gardetra.sbis.reviews.generated).
package ru.gardetra.sbis.reviews.generated

import java.util.HashMap

/** Список отзывов обновился; [params] - параметры обновления ("Ido" - изменён отзыв, "FilterHash" - выборка). */
fun interface DataRefreshedReviewControllerCallback {
    fun onEvent(params: HashMap<String, String>)
}
