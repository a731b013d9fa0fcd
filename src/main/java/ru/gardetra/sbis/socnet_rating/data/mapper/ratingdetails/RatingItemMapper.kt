package ru.gardetra.sbis.socnet_rating.data.mapper.ratingdetails

import androidx.annotation.ColorInt
import ru.gardetra.sbis.socnet.generated.RatingAuthor
import ru.gardetra.sbis.socnet_rating.ui.ratingdetails.adapter.viewmodel.TopAuthorsRatingDetailsVM

/**
 * Строка автора оценок.
 */
class RatingItemMapper {

    /** Строка [author] с именем цвета [nameColor]. */
    fun map(author: RatingAuthor, @ColorInt nameColor: Int) =
        TopAuthorsRatingDetailsVM.Person(author.name, nameColor, author.reactions.toString())
}
