// Stand-in for the native core's ListResultOfReviewDtoMapOfStringString record (binding ru.gardetra.sbis.reviews.generated).
package ru.gardetra.sbis.reviews.generated

import java.util.ArrayList
import java.util.HashMap

/** Страница списка отзывов: [result], есть ли ещё ([haveMore]) и метаданные выборки. */
class ListResultOfReviewDtoMapOfStringString(
    var result: ArrayList<ReviewDto>,
    var haveMore: Boolean,
    var metadata: HashMap<String, String>
) {
    constructor() : this(ArrayList(), false, HashMap())
}
