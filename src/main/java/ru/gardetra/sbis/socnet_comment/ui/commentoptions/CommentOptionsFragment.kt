/*
 * Shows a dialog that lists the actions for one comment and returns the chosen action through the
 * parent fragment manager. The presenter is built lazily from the comment in the arguments and
 * fills the dialog with options as soon as it is attached. On a valid click it asks this view to
 * publish the action and the comment under RESULT_KEY and close.
 */
package ru.gardetra.sbis.socnet_comment.ui.commentoptions

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import ru.gardetra.sbis.common.util.theme.SbisThemedContextFactory
import ru.gardetra.sbis.socnet_comment.R
import ru.gardetra.sbis.socnet_comment.data.mapper.CommentAction
import ru.gardetra.sbis.socnet_comment.data.mapper.CommentOption
import ru.gardetra.sbis.socnet_comment.ui.commentoptions.di.DaggerCommentOptionsComponent
import ru.gardetra.sbis.socnet_comment.ui.commentoptions.model.CommentOptionsTransferModel

/**
 * Окно действий с комментарием: выбранное действие уходит экрану комментариев результатом
 * фрагмента [RESULT_KEY].
 */
class CommentOptionsFragment : DialogFragment(), CommentOptionsContentContract.View {

    /**
     * Built on first use in onCreateDialog. The comment argument must be present, as newInstance
     * sets it, or the non-null assertion throws.
     */
    private val presenter by lazy(LazyThreadSafetyMode.NONE) {
        DaggerCommentOptionsComponent.builder()
            .commentOptionsTransferModel(requireArguments().getParcelable(COMMENT)!!)
            .themeContext(SbisThemedContextFactory.createFrom(this))
            .build()
            .presenter
    }

    private lateinit var content: LinearLayout

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // content must exist before attachView, because attaching immediately calls showOptions,
        // which writes into it.
        content = LayoutInflater.from(requireContext()).inflate(R.layout.socnet_comment_options_content, null) as LinearLayout
        presenter.attachView(this)
        return AlertDialog.Builder(requireContext()).setView(content).create()
    }

    override fun onDestroy() {
        // Once detached, the presenter drops clicks instead of calling back into this fragment.
        presenter.detachView()
        super.onDestroy()
    }

    override fun showOptions(options: List<CommentOption>) {
        // Clearing first keeps a repeated call from stacking duplicate rows.
        content.removeAllViews()
        options.forEach { option ->
            val item = LayoutInflater.from(requireContext()).inflate(R.layout.socnet_comment_option_item, content, false)
            item.requireViewById<TextView>(R.id.socnet_comment_menu_item_text).text = option.title
            item.setOnClickListener { presenter.onOptionClick(option.action) }
            content.addView(item)
        }
    }

    override fun deliverAction(action: CommentAction, comment: CommentOptionsTransferModel) {
        // The action travels as its enum name, so the receiver has to look it up by name and must
        // listen on the same parent manager.
        parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(ACTION to action.name, COMMENT to comment))
        dismiss()
    }

    companion object {
        /** Ключ результата: действие [ACTION] и комментарий [COMMENT]. */
        const val RESULT_KEY = "CommentOptionsFragment.RESULT"
        const val ACTION = "CommentOptionsFragment.ACTION"
        const val COMMENT = "CommentOptionsFragment.COMMENT"

        fun newInstance(comment: CommentOptionsTransferModel) = CommentOptionsFragment().apply {
            arguments = bundleOf(COMMENT to comment)
        }
    }
}
