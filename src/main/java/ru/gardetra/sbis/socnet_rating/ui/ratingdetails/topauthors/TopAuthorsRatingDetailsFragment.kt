/*
 * Shows the most active rating authors of one object in a dialog. onCreate builds the Dagger graph
 * from the object id argument and keeps its presenter. onCreateDialog inflates the content, keeps
 * the list and stub views and attaches itself to the presenter, which then drives showAuthors and
 * showError. onDestroyView detaches and drops the views, and onDestroy ends the presenter, so
 * views are touched only between attach and detach.
 */
package ru.gardetra.sbis.socnet_rating.ui.ratingdetails.topauthors

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import ru.gardetra.sbis.design.text_span.SimpleInformationView
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext
import ru.gardetra.sbis.socnet_rating.R
import ru.gardetra.sbis.socnet_rating.di.common.SocnetRatingSingletonComponent
import ru.gardetra.sbis.socnet_rating.di.ratingdetails.topauthors.DaggerTopAuthorsRatingDetailsComponent
import ru.gardetra.sbis.socnet_rating.ui.ratingdetails.adapter.viewmodel.TopAuthorsRatingDetailsVM
import ru.gardetra.sbis.socnet_rating.ui.ratingdetails.topauthors.content.TopAuthorsRatingDetailsContentContract
import ru.gardetra.sbis.socnet_rating.view.RatingStyleFactory

/**
 * Окно самых активных авторов оценок объекта.
 */
class TopAuthorsRatingDetailsFragment : DialogFragment(), TopAuthorsRatingDetailsContentContract.View {

    private lateinit var presenter: TopAuthorsRatingDetailsContentContract.Presenter
    /**
     * Held only between onCreateDialog and onDestroyView. Outside that window these fields are
     * null, which makes showAuthors and showError do nothing.
     */
    private var list: LinearLayout? = null
    private var stub: SimpleInformationView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        // The id argument is required: without it, requireArguments or the !! throws, and
        // newInstance is what sets it. The two colours are passed to RatingStyleFactory as dark
        // blue, then black.
        presenter = DaggerTopAuthorsRatingDetailsComponent.builder()
            .objectUuid(requireArguments().getString(ARG_OBJECT_UUID)!!)
            .ratingStyleFactory(RatingStyleFactory(
                ContextCompat.getColor(context, android.R.color.holo_blue_dark),
                ContextCompat.getColor(context, android.R.color.black)
            ))
            .socnetRatingSingletonComponent(object : SocnetRatingSingletonComponent {})
            .themeContext(SbisThemedContext(context, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog))
            .build()
            .presenter
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the AlertDialog takes the view through setView.
        val content = LayoutInflater.from(requireContext()).inflate(R.layout.socnet_rating_top_authors_content, null)
        list = content.findViewById(R.id.news_rating_details_list)
        stub = content.findViewById(R.id.socnet_rating_view)
        // Attached only after list and stub are assigned, so an immediate showAuthors or showError
        // from the presenter already finds its views.
        presenter.attachView(this)
        return AlertDialog.Builder(requireContext()).setView(content).create()
    }

    override fun showAuthors(data: TopAuthorsRatingDetailsVM) {
        stub?.isVisible = false
        val list = list ?: return
        // Cleared first, so each update replaces the rows. Showing three authors twice still gives
        // three rows, and an empty list leaves none.
        list.removeAllViews()
        data.authors.forEach { person ->
            val row = LayoutInflater.from(list.context).inflate(R.layout.socnet_rating_list_item_person, list, false)
            row.requireViewById<TextView>(R.id.person_name).apply { text = person.name; setTextColor(person.nameColor) }
            row.requireViewById<TextView>(R.id.rating_counter).text = person.counter
            list.addView(row)
        }
    }

    override fun showError(content: SimpleInformationView.Content) {
        // Only reveals the stub; rows already added to the list are left as they are.
        stub?.apply { this.content = content; isVisible = true }
    }

    override fun onDestroyView() {
        // Detaching first stops presenter calls before list and stub are set to null.
        presenter.detachView()
        list = null
        stub = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Runs after onDestroyView, so the presenter is already detached when it is told to
        // finish.
        presenter.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val ARG_OBJECT_UUID = "object_uuid"

        /** Окно оценок объекта [objectUuid]. */
        fun newInstance(objectUuid: String) = TopAuthorsRatingDetailsFragment().apply {
            arguments = bundleOf(ARG_OBJECT_UUID to objectUuid)
        }
    }
}
