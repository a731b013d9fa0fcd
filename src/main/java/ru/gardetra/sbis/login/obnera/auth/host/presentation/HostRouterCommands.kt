package ru.gardetra.sbis.login.obnera.auth.host.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.auth_obnera.R
import ru.gardetra.sbis.login.common.registration.domain.datastructures.UserRegistrationData
import ru.gardetra.sbis.login.obnera.auth.code.presentation.CodeConfig
import ru.gardetra.sbis.login.obnera.auth.code.presentation.CodeFragment
import ru.gardetra.sbis.login.obnera.auth.entry.login.LoginPasswordFragment
import ru.gardetra.sbis.login.obnera.auth.entry.presentation.EntryFragment
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.SocnetConfirmFragment
import ru.gardetra.sbis.login.obnera.auth.user.presentation.UserFragment
import ru.gardetra.sbis.viper.informer.InformerData
import ru.gardetra.sbis.viper.informer.InformerType
import ru.gardetra.sbis.design.R as DesignR

/** Команда над хост-фрагментом авторизации и его дочерним менеджером фрагментов. */
internal typealias HostCommand = (HostFragment, FragmentManager) -> Unit

/**
 * Показать экран, созданный [creator], в контейнере хоста; прежний экран уходит в стек возврата.
 */
internal class ShowFragmentCommand(private val animate: Boolean, private val creator: () -> Fragment) : HostCommand {

    override fun invoke(host: HostFragment, manager: FragmentManager) {
        val hasCurrent = manager.findFragmentById(R.id.auth_obnera_host_container) != null
        manager.beginTransaction().apply {
            if (animate) setCustomAnimations(DesignR.anim.right_in, DesignR.anim.left_out, DesignR.anim.left_in, DesignR.anim.right_out)
            replace(R.id.auth_obnera_host_container, creator())
            if (hasCurrent) addToBackStack(null)
        }.commit()
    }
}

/** "Назад": обработчики возврата хоста, а при выключенном обработчике - закрытие модуля. */
internal object NavigateBackCommand : HostCommand {
    override fun invoke(host: HostFragment, manager: FragmentManager) =
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
}

/** Сбросить стек экранов хоста и показать экран входа [entryFragment]. */
internal fun entryReplacingCommand(entryFragment: EntryFragment): HostCommand = { _, manager ->
    manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    manager.beginTransaction().replace(R.id.auth_obnera_host_container, entryFragment).commit()
}

/** Информер с ошибкой [error] и иконкой [icon]. */
internal fun errorCommand(icon: Int, router: HostRouter, error: String): HostCommand = { _, _ ->
    router.globalInformerInterface.showGlobalInformer(InformerData(InformerType.FAILURE, error, iconTextResId = icon))
}

/** Экран входа через Apple ID модуля соцсетей. */
internal fun appleFragmentProvider(creator: () -> Fragment): () -> Fragment = creator

/** Экран входа через ЕСИА модуля соцсетей. */
internal fun esiaFragmentProvider(creator: () -> Fragment): () -> Fragment = creator

/** Экран ввода кода по настройкам [config]. */
internal fun codeFragmentProvider(config: CodeConfig): () -> Fragment = { CodeFragment.create(config) }

/** Экран входа по логину и паролю. */
internal val loginPasswordFragmentProvider: () -> Fragment = { LoginPasswordFragment() }

/** Экран ввода номера телефона, без которого вход не продолжить. */
internal val phoneFillingFragmentProvider: () -> Fragment = { SocnetConfirmFragment() }

/** Экран пользователя, под которым выполнен вход. */
internal val singleProfileFragmentProvider: () -> Fragment = { UserFragment.create(null, null) }

/** Экран соцсети [fragment]. */
internal fun socialFragmentProvider(fragment: Fragment): () -> Fragment = { fragment }

/** Подтверждение номера телефона при регистрации через соцсеть. */
internal val socnetConfirmFragmentProvider: () -> Fragment = { SocnetConfirmFragment() }

/** Экран пользователя: данные для регистрации [regSocData] с номером [phone]. */
internal fun userFragmentProvider(phone: String?, regSocData: UserRegistrationData?): () -> Fragment =
    { UserFragment.create(phone, regSocData) }
