/*
 * Code entry screen. It titles itself with the phone from its CodeConfig argument, and its button
 * sends the typed code to FastEntryProcedure.confirmCode in a coroutine tied to the view
 * lifecycle. Router and procedure arrive through inject and must be set before the first press,
 * otherwise the lateinit access throws.
 */
package ru.gardetra.sbis.login.obnera.auth.code.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.auth_obnera.R
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.login.common.utils.Injector
import ru.gardetra.sbis.login.obnera.auth.host.domain.FastEntryProcedure
import ru.gardetra.sbis.login.obnera.auth.host.presentation.HostRouter

/**
 * Экран ввода кода, отправленного на номер из [CodeConfig]: верный код выполняет вход и закрывает
 * модуль авторизации (подтверждение номера [CodeUseCase.SMS_CONFIRM] - возвращает к запросившему его
 * экрану с результатом [SMS_CONFIRMED]), неверный показывает ошибку под полем.
 */
internal class CodeFragment : BaseFragment() {

    private lateinit var router: HostRouter
    private lateinit var procedure: FastEntryProcedure

    /**
     * Read from arguments on every access. A fragment built without create throws here:
     * IllegalStateException with no arguments, NullPointerException with no config key.
     */
    private val config: CodeConfig get() = requireArguments().getParcelable(ARG_CONFIG)!!

    init {
        // Registers lifecycle-driven injection at construction, so an instance re-created by the
        // system through the no-argument constructor is injected too.
        Injector(this)
    }

    /** Внедрить роутер хоста [router] и процедуру входа [procedure]. */
    fun inject(router: HostRouter, procedure: FastEntryProcedure) {
        this.router = router
        this.procedure = procedure
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.auth_obnera_code_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only REG_LEGACY gets the registration title; ENTER and SMS_CONFIRM share the sign-in
        // title, and both are formatted with the phone.
        val title = if (config.useCase == CodeUseCase.REG_LEGACY) R.string.auth_obnera_code_title_registration
        else R.string.auth_obnera_code_title
        view.requireViewById<TextView>(R.id.auth_obnera_code_title).text = getString(title, config.phone)
        val code = view.requireViewById<EditText>(R.id.auth_obnera_code_input)
        val enter = view.requireViewById<Button>(R.id.auth_obnera_code_button)
        enter.setOnClickListener {
            // Disabled while a confirmation is in flight, which blocks a second request; the
            // finally block re-enables it after success, error or cancellation.
            enter.isEnabled = false
            // The view lifecycle scope cancels the request when the view is destroyed, so the
            // coroutine does not outlive the widgets it touches.
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    procedure.confirmCode(config.phone, code.text.toString())
                    if (config.useCase == CodeUseCase.SMS_CONFIRM) {
                        // Posted to the parent manager before navigating back, so the screen that
                        // asked for confirmation receives SMS_CONFIRMED with an empty bundle.
                        parentFragmentManager.setFragmentResult(SMS_CONFIRMED, bundleOf())
                        router.navigateBack()
                    } else {
                        router.exit()
                    }
                } catch (error: SbisException) {
                    // Only SbisException is caught: its user message becomes the field error and
                    // the screen stays open.
                    code.error = error.errorUserMessage
                } finally {
                    enter.isEnabled = true
                }
            }
        }
    }

    companion object {
        /**
         * Key under which create stores the CodeConfig parcelable.
         */
        private const val ARG_CONFIG = "ARG_CODE_CONFIG"

        /** Ключ результата: номер подтверждён кодом. */
        const val SMS_CONFIRMED = "AUTH_OBNERA_SMS_CONFIRMED"

        /** Экран ввода кода по настройкам [config]. */
        fun create(config: CodeConfig): CodeFragment = CodeFragment().apply { arguments = bundleOf(ARG_CONFIG to config) }
    }
}
