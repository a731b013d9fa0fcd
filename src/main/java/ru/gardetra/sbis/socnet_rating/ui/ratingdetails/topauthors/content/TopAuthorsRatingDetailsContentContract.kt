/*
 * Defines the view and presenter pair for the screen of an object's most active rating authors:
 * the presenter is attached to a view, pushes loaded authors or error content into it, and is
 * later detached and destroyed.
 */
package ru.gardetra.sbis.socnet_rating.ui.ratingdetails.topauthors.content

import ru.gardetra.sbis.design.text_span.SimpleInformationView
import ru.gardetra.sbis.socnet_rating.ui.ratingdetails.adapter.viewmodel.TopAuthorsRatingDetailsVM

/**
 * Экран самых активных авторов оценок объекта.
 */
interface TopAuthorsRatingDetailsContentContract {

    interface View {
        fun showAuthors(data: TopAuthorsRatingDetailsVM)
        fun showError(content: SimpleInformationView.Content)
    }

    interface Presenter {
        fun attachView(view: View)
        fun detachView()
        fun onDestroy()
    }
}
