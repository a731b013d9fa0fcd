package ru.gardetra.sbis.base_components.util

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Окно ожидания (прогресса) поверх экрана.
 */
object DialogUtil {

    private const val PROGRESS_DIALOG_TAG = "progress_dialog_tag"

    /** Показать окно ожидания в [fragmentManager], если оно ещё не показано. */
    @JvmStatic
    fun showProgressDialog(context: Context, fragmentManager: FragmentManager) {
        if (fragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) != null || fragmentManager.isStateSaved) return
        ProgressDialogFragment().show(fragmentManager, PROGRESS_DIALOG_TAG)
    }

    /** Скрыть окно ожидания в [fragmentManager]. */
    @JvmStatic
    fun hideProgressDialog(fragmentManager: FragmentManager) {
        (fragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    /** Окно с индикатором ожидания, не закрывается пользователем. */
    class ProgressDialogFragment : DialogFragment() {
        init {
            isCancelable = false
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext()).setView(ProgressBar(requireContext())).create()
    }
}
