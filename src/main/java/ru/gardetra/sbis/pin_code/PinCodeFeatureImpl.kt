/*
 * Shows a code-entry dialog as a child of a host fragment and reports each accepted code through
 * LiveData. The repository and the result stream live in a ViewModel scoped to the host, and the
 * dialog reaches that same ViewModel through its parent fragment. show picks a header string from
 * the use case and passes it, with the description, in the dialog's arguments. The dialog checks
 * the code as soon as four characters are typed, runs repository calls on a background thread and
 * posts their outcome back to the main thread.
 */
package ru.gardetra.sbis.pin_code

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.concurrent.thread
import ru.gardetra.sbis.pin_code.decl.PinCodeAnchor
import ru.gardetra.sbis.pin_code.decl.PinCodeFeature
import ru.gardetra.sbis.pin_code.decl.PinCodeRepository
import ru.gardetra.sbis.pin_code.decl.PinCodeResult
import ru.gardetra.sbis.pin_code.decl.PinCodeUseCase

/** Окно кода поверх [host], проверяющее код через [repository]. */
class PinCodeFeatureImpl<T>(host: Fragment, repository: PinCodeRepository<T>) : PinCodeFeature<T> {

    /**
     * Each construction overwrites the repository in the host-scoped ViewModel, so the latest
     * instance created for a host decides which repository the dialog uses.
     */
    private val state = ViewModelProvider(host)[PinCodeState::class.java].also { it.repository = repository }

    /**
     * The ViewModel stores results without a type; this cast relies on the stored repository being
     * the one of type T passed to this instance.
     */
    @Suppress("UNCHECKED_CAST")
    override val onRequestCheckCodeResult: LiveData<PinCodeResult<T>> = state.result as LiveData<PinCodeResult<T>>

    override fun show(fragment: Fragment, useCase: PinCodeUseCase, anchor: PinCodeAnchor?) {
        // The when covers every subclass of the sealed PinCodeUseCase, so a new use case needs a
        // header here before this compiles.
        val header = when (useCase) {
            is PinCodeUseCase.ConfirmByCall -> R.string.pin_code_we_are_calling_you_header
            is PinCodeUseCase.ConfirmByEmail -> R.string.pin_code_enter_code_header
            is PinCodeUseCase.ConfirmRecoveryByEmail -> R.string.pin_code_recovery_code_header
        }
        // The dialog goes into fragment's child fragment manager, and its requireParentFragment
        // lookup only finds this instance's ViewModel when fragment is the same host given to the
        // constructor.
        PinCodeFragment().apply { arguments = bundleOf(ARG_HEADER to header, ARG_DESCRIPTION to useCase.description) }
            .show(fragment.childFragmentManager, TAG)
    }

    /** Репозиторий и ответы окна, живущие вместе с фрагментом-хозяином. */
    internal class PinCodeState : ViewModel() {
        /**
         * Null until a PinCodeFeatureImpl assigns it; the dialog dismisses itself when it finds
         * null here.
         */
        var repository: PinCodeRepository<*>? = null
        /**
         * Written only on the main thread, by the dialog, after checkCode returns without an
         * exception.
         */
        val result = MutableLiveData<PinCodeResult<*>>()
    }

    companion object {
        const val TAG = "PIN_CODE_FRAGMENT"
        private const val ARG_HEADER = "ARG_HEADER"
        private const val ARG_DESCRIPTION = "ARG_DESCRIPTION"
        /**
         * Length that triggers a check: typing "1234" calls checkCode("1234"), while three
         * characters do nothing.
         */
        private const val CODE_LENGTH = 4
    }

    /** Окно ввода кода: код из [CODE_LENGTH] цифр проверяется сразу, повтор - по истечении таймера. */
    class PinCodeFragment : DialogFragment() {

        /**
         * Runs countdown ticks and delivers background results on the main thread; onDestroy
         * clears it.
         */
        private val handler = Handler(Looper.getMainLooper())

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // requireParentFragment throws if the dialog was not added through a fragment's child
            // fragment manager.
            val state = ViewModelProvider(requireParentFragment())[PinCodeState::class.java]
            val view = layoutInflater.inflate(R.layout.pin_code_fragment, null)
            val code = view.requireViewById<EditText>(R.id.pin_code_edit_text)
            val retry = view.requireViewById<TextView>(R.id.pin_code_retry)
            val timer = view.requireViewById<TextView>(R.id.pin_code_timer)
            view.requireViewById<TextView>(R.id.pin_code_comment).text = requireArguments().getString(ARG_DESCRIPTION)
            // onCreateDialog must return a Dialog, so without a repository it dismisses itself and
            // returns an empty one.
            val repository = state.repository ?: return AlertDialog.Builder(requireContext()).create().also { dismiss() }
            // While seconds remain, the timer is shown, retry is hidden and the function
            // reschedules itself one second later. With retryAfterSeconds = 3 the timer shows 3,
            // 2, 1, and at 0 retry appears. A value of zero or less shows retry at once.
            fun countdown(left: Int = repository.retryAfterSeconds) {
                retry.visibility = if (left > 0) View.GONE else View.VISIBLE
                timer.visibility = if (left > 0) View.VISIBLE else View.GONE
                timer.text = getString(R.string.pin_code_timer_label, left)
                if (left > 0) handler.postDelayed({ countdown(left - 1) }, 1000L)
            }
            countdown()
            // A successful resend restarts the countdown from retryAfterSeconds; a failure shows
            // the exception message as the field's error.
            retry.setOnClickListener { background({ repository.resendCode() }, { countdown() }, { code.error = it.message }) }
            code.doAfterTextChanged { text ->
                if (text?.length == CODE_LENGTH) {
                    // Blocks further typing while the check runs; only the failure branch enables
                    // the field again.
                    code.isEnabled = false
                    background({ repository.checkCode(text.toString()) }, {
                        // The dialog closes before the result is published;
                        // dismissAllowingStateLoss avoids an exception if the host has already
                        // saved its state.
                        dismissAllowingStateLoss()
                        state.result.value = PinCodeResult(it)
                    }, {
                        code.isEnabled = true
                        code.error = it.message
                    })
                }
            }
            return AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getInt(ARG_HEADER))
                .setView(view)
                .create()
        }

        /** Выполнить [work] в фоне и передать ответ на главный поток, если окно ещё открыто. */
        private fun <R> background(work: () -> R, onSuccess: (R) -> Unit, onError: (Throwable) -> Unit) {
            // Each call starts a new thread.
            thread {
                val result = runCatching(work)
                // Results that arrive after the dialog has been removed are dropped.
                handler.post { if (isAdded) result.fold(onSuccess, onError) }
            }
        }

        override fun onDestroy() {
            // Removes pending countdown ticks and queued results so that none of them runs against
            // a destroyed fragment.
            handler.removeCallbacksAndMessages(null)
            super.onDestroy()
        }
    }
}
