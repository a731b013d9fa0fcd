/*
 * Shows the app's languages as tappable rows and, once a new one is saved, swaps the list for a
 * restart prompt. A ChangeLanguagePresenter is built on first use from
 * DaggerChangeLanguageComponent with the app label, the shared LanguageComponent and the
 * WITH_ENABLED argument. For that, the fragment must be attached and must carry the arguments that
 * newInstance sets. onCreateView inflates one row per presenter language, showing its name, its
 * code and a check mark. A tap calls select, and only a non-null result leads to showInProgress.
 */
package ru.gardetra.sbis.language.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.language.R
import ru.gardetra.sbis.language.di.LanguageComponent
import ru.gardetra.sbis.language.presentation.di.DaggerChangeLanguageComponent

/**
 * Панель смены языка: список языков приложения; выбранный сохраняется, панель сообщает о смене и
 * перезапускает приложение, которое при старте применяет этот язык.
 */
class ChangeLanguageFragment : Fragment() {

    /**
     * Lazy because requireContext and requireArguments throw before attachment. It is first
     * touched in onCreateView, and after that this one presenter answers for every row.
     */
    private val presenter: ChangeLanguagePresenter by lazy {
        DaggerChangeLanguageComponent.factory().create(
            requireContext().applicationInfo.loadLabel(requireContext().packageManager).toString(),
            LanguageComponent.getInstance(requireContext()),
            requireArguments().getBoolean(ARG_WITH_ENABLED)
        ).getPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.language_panel_fragment, container, false)
        val list = view.findViewById<ViewGroup>(R.id.language_list)!!
        presenter.languages.forEach { (tag, name) ->
            list.addView(inflater.inflate(R.layout.language_list_item, list, false).apply {
                findViewById<TextView>(R.id.language_name)!!.text = name
                findViewById<TextView>(R.id.language_code)!!.text = tag
                findViewById<View>(R.id.language_check)!!.isVisible = presenter.isEnabled(tag)
                // A null from select means the tapped language is already active and nothing
                // changes. Otherwise the language has already been stored, and the returned app
                // name fills the restart message.
                setOnClickListener { presenter.select(tag)?.let { showInProgress(view, it) } }
            })
        }
        return view
    }

    /** Язык сменён: вместо списка сообщение о перезапуске [application] и кнопка перезапуска. */
    private fun showInProgress(view: View, application: String) {
        view.findViewById<View>(R.id.language_list)!!.isVisible = false
        view.findViewById<View>(R.id.language_movable_panel_container_id)!!.isVisible = true
        view.findViewById<TextView>(R.id.language_in_progress_description)!!.text =
            getString(R.string.language_in_progress_description, application)
        view.findViewById<View>(R.id.language_in_progress_button)!!.setOnClickListener {
            val activity = requireActivity()
            // makeRestartActivityTask starts this activity's component in a cleared task, and
            // finish ends the current screen, so the saved language is picked up by a fresh start.
            activity.startActivity(Intent.makeRestartActivityTask(activity.componentName))
            activity.finish()
        }
    }

    companion object {
        private const val ARG_WITH_ENABLED = "WITH_ENABLED"

        /** Панель смены языка; [withEnabled] - отмечать включённый язык. */
        @JvmStatic
        fun newInstance(withEnabled: Boolean = true) = ChangeLanguageFragment().apply {
            arguments = bundleOf(ARG_WITH_ENABLED to withEnabled)
        }
    }
}
