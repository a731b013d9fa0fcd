/*
 * Builds the top-authors screen model from RatingAuthor records, each row made by itemMapper with
 * a name colour that styleFactory picks from the author's own value.
 */
package ru.gardetra.sbis.socnet_rating.data.mapper.ratingdetails

import ru.gardetra.sbis.socnet.generated.RatingAuthor
import ru.gardetra.sbis.socnet_rating.ui.ratingdetails.adapter.viewmodel.TopAuthorsRatingDetailsVM
import ru.gardetra.sbis.socnet_rating.view.RatingStyleFactory

/**
 * Список авторов оценок: строки [itemMapper] в стиле [styleFactory].
 */
class TopAuthorsRatingDetailsMapper(
    private val itemMapper: RatingItemMapper,
    private val styleFactory: RatingStyleFactory
) {

    /**
     * Keeps order and count: three authors give three rows, and an empty list gives an empty
     * model.
     */
    fun map(authors: List<RatingAuthor>) =
        TopAuthorsRatingDetailsVM(authors.map { itemMapper.map(it, styleFactory.nameColor(it.own)) })
}
