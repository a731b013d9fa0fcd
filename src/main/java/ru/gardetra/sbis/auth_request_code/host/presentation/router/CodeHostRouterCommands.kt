package ru.gardetra.sbis.auth_request_code.host.presentation.router

import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.auth_request_code.code.presentation.RequestCodeFragment
import ru.gardetra.sbis.auth_request_code.host.presentation.CodeHostFragment
import ru.gardetra.sbis.consent.consent.ConsentFragment
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialFeature

/** Родитель хоста, которому сообщается о подтверждённом коде. */
interface CodeConfirmationListener {
    fun onCodeConfirmed()
}

/** Команда хоста модуля кода. */
internal typealias CodeHostCommand = (CodeHostFragment, FragmentManager) -> Unit

/** Открыть фрагмент [make] в контейнере хоста с записью в стеке. */
internal class ShowFragmentCommand(
    private val make: () -> Fragment,
    private val animated: Boolean,
    private val router: CodeHostRouter,
    private val tag: String?
) : CodeHostCommand {
    override fun invoke(host: CodeHostFragment, manager: FragmentManager) {
        manager.beginTransaction().apply {
            if (animated) setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            replace(router.containerId, make(), tag)
            addToBackStack(tag)
        }.commit()
    }
}

/** Сообщить родителю, что нужен экран входа с номером [phone] (и отправить на него код). */
internal class GoToLoginScreenCommand(private val phone: String, private val sendCodeOnPhone: Boolean) : CodeHostCommand {
    override fun invoke(host: CodeHostFragment, manager: FragmentManager) = host.parentFragmentManager.setFragmentResult(
        CodeHostRouter.REQUEST_CODE_NAVIGATOR,
        bundleOf(
            CodeHostRouter.REQUEST_CODE_NAVIGATOR to CodeHostRouter.REQUEST_CODE_NAV_GO_TO_ENTRY,
            CodeHostRouter.REQUEST_CODE_NAV_ENTRY_PHONE to phone,
            CodeHostRouter.REQUEST_CODE_NAV_ENTRY_CALL to sendCodeOnPhone
        )
    )
}

/** Сообщить родителю, что учётные записи нужно объединить. */
internal class MergeAccountCommand : CodeHostCommand {
    override fun invoke(host: CodeHostFragment, manager: FragmentManager) = host.parentFragmentManager.setFragmentResult(
        CodeHostRouter.REQUEST_CODE_NAVIGATOR,
        bundleOf(CodeHostRouter.REQUEST_CODE_NAVIGATOR to CodeHostRouter.REQUEST_CODE_NAV_GO_TO_MERGE)
    )
}

/** Передать родителю результат [bundle] под ключом [key]. */
internal class SetResultCommand(private val key: String, private val bundle: Bundle) : CodeHostCommand {
    override fun invoke(host: CodeHostFragment, manager: FragmentManager) = host.parentFragmentManager.setFragmentResult(key, bundle)
}

/** Окно с номером, на который нужно позвонить, чтобы подтвердить [userPhone]. */
internal class FlashCallPanelCommand(
    private val callBackPhone: String,
    private val userPhone: String,
    private val waitTime: Int,
    private val router: CodeHostRouter
) : CodeHostCommand {
    override fun invoke(host: CodeHostFragment, manager: FragmentManager) =
        PopupConfirmation.newMessageInstance(0, "$userPhone: $callBackPhone ($waitTime)").show(manager, "FLASH_CALL_TAG")
}

/** Показать ошибку [message] окном. */
internal class ShowErrorMessageCommand(private val router: CodeHostRouter, private val message: String) : CodeHostCommand {
    override fun invoke(host: CodeHostFragment, manager: FragmentManager) =
        PopupConfirmation.newMessageInstance(0, message).show(manager, null)
}

/** Показать всплывающее сообщение [message]. */
internal class ShowToastMessageCommand(private val message: String?, private val router: CodeHostRouter) : () -> Unit {
    override fun invoke() = Toast.makeText(router.context, message, Toast.LENGTH_SHORT).show()
}

/** Экран ввода адреса и кода. */
internal object RequestCodeScreenFactory : () -> Fragment {
    override fun invoke(): Fragment = RequestCodeFragment()
}

/** Экран соглашения, ответ которого получает [targetFragment]. */
internal class AgreementFragmentFactory(private val targetFragment: Fragment) : () -> Fragment {
    @Suppress("DEPRECATION")
    override fun invoke(): Fragment = ConsentFragment().also { it.setTargetFragment(targetFragment, ConsentFragment.REQUEST_CODE) }
}

/** Экран входа через Apple из [socialFeature]. */
internal class AppleFragmentFactory(private val socialFeature: SocialFeature) : () -> Fragment {
    override fun invoke(): Fragment = checkNotNull(socialFeature.appleFragment) { "Apple sign-in is not available" }()
}

/** Экран входа через госуслуги из [socialFeature]. */
internal class EsiaFragmentFactory(private val socialFeature: SocialFeature) : () -> Fragment {
    override fun invoke(): Fragment = checkNotNull(socialFeature.esiaFragment) { "ESIA sign-in is not available" }()
}
