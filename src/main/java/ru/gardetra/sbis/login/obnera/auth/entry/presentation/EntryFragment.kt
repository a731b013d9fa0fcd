/*
 * Shows the login entry screen: it nests a content layout inside a container layout, binds that
 * content to the view model and hands keyboard handling to a delegate. Social-login results reach
 * the same viewModel.onResult from two routes: the activity-result launcher and a fragment result
 * listener. The content binding lives only from onCreateView to onDestroyView. The threshold flow
 * is collected only while the view is started.
 */
package ru.gardetra.sbis.login.obnera.auth.entry.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import javax.inject.Inject
import ru.gardetra.sbis.auth_obnera.R
import ru.gardetra.sbis.auth_obnera.databinding.AuthSabyClientsEntryFragmentBinding
import ru.gardetra.sbis.auth_obnera.databinding.AuthSabyClientsEntryViewBinding
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.design.confirmation_dialog.ConfirmationButtonHandler
import ru.gardetra.sbis.design.confirmation_dialog.ConfirmationButtonId
import ru.gardetra.sbis.design.container.SbisContainerImpl
import ru.gardetra.sbis.login.common.utils.Injector
import ru.gardetra.sbis.login.common.utils.SocialAppContract
import ru.gardetra.sbis.login.obnera.auth.entry.di.EntryViewModelFactory
import ru.gardetra.sbis.login.obnera.auth.util.KeyboardHelper
import ru.gardetra.sbis.login.obnera.auth.util.KeyboardHelperImpl

/**
 * Экран входа в клиентском сценарии авторизации
 *
 * @see EntryViewModel
 * @see BaseFragment
 *
 */
@Suppress("unused")
class EntryFragment : BaseFragment(),
    KeyboardHelper by KeyboardHelperImpl(),
    ConfirmationButtonHandler {

    @Inject
    lateinit var viewModelFactory: EntryViewModelFactory

    /**
     * The factory lambda runs lazily on first access, so viewModelFactory must already be injected
     * by then or the lateinit read throws.
     */
    internal val viewModel: EntryViewModel by viewModels { viewModelFactory }

    // Привязка к разметке содержимого экрана
    private var contentBinding: AuthSabyClientsEntryViewBinding? = null

    // Лаунчер для запуска соцсетей
    val socialAppLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(SocialAppContract()) { result ->
            result?.let(viewModel::onResult)
        }

    init {
        Injector(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The instance is kept across configuration changes while its view is not, so onCreateView
        // rebuilds both bindings every time.
        retainInstance = true

        val binding = AuthSabyClientsEntryFragmentBinding.inflate(inflater)
        val content = inflateContent(inflater)
        contentBinding = content
        // The content root is added into the outer layout's container, and the outer root is what
        // the fragment returns as its view.
        binding.authSabyClientsEntryContainer.addView(content.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are cleared so the input keeps no callbacks to this instance once the view is
        // gone.
        contentBinding?.authSabyClientsUserNameInput?.apply {
            setOnEditorActionListener(null)
            setOnValueChanged(null)
        }
        contentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initKeyboardHelper(
            this,
            R.id.auth_obnera_entry_container,
            R.id.auth_obnera_user_name_input
        )
        // Results posted under this key go to the same handler as the launcher's results.
        setFragmentResultListener("SOCIAL_FEATURE_RESULT") { _, bundle ->
            viewModel.onResult(bundle)
        }
        observeThreshold()
    }

    override fun onButtonClick(tag: String?, id: String, dialog: SbisContainerImpl) {
        // Only the OK button dismisses the dialog; any other button id leaves it open.
        if (id == ConfirmationButtonId.OK.toString()) {
            dialog.dismiss()
        }
    }

    private fun inflateContent(inflater: LayoutInflater): AuthSabyClientsEntryViewBinding =
        AuthSabyClientsEntryViewBinding.inflate(inflater).apply {
            model = viewModel
            // Binding expressions then follow the view's lifecycle rather than the retained
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
        }

    private fun observeThreshold() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts on each move to STARTED and is cancelled on stop; the empty
            // collector discards every value.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.observeThreshold()
                    .collect { }
            }
        }
    }

    companion object {

        /**
         * Возвращает новый экземпляр [EntryFragment] с флагами видимости соцсетей и VK
         */
        @Suppress("ReplaceWithFactoryFunction")
        fun create(socialNetworksVisible: Boolean, vkVisible: Boolean): EntryFragment =
            EntryFragment().apply {
                // The flags are kept in the arguments bundle, which the framework restores when it
                // recreates the fragment.
                arguments = bundleOf(
                    "ARG_SOCIAL_NETWORK_VISIBLE" to socialNetworksVisible,
                    "ARG_VK_VISIBLE" to vkVisible
                )
            }
    }
}
