/*
 * Runs the screen where the user enters a confirmation code, and hands every outside result to the
 * view model. onCreateView builds the view model through a Dagger component made from this
 * fragment and the parent's host component, then binds it to the layout. Results reach the view
 * model by five routes: the social-app launcher, onActivityResult for the agreement, two
 * fragment-result keys on the parent fragment manager, the pin-code check result, and yes answers
 * from the popup. viewModel is only assigned in onCreateView, so every callback that uses it
 * depends on the view having been created first.
 */
package ru.gardetra.sbis.auth_request_code.code.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher

import ru.gardetra.sbis.auth_request_code.code.di.DaggerRequestCodeComponent
import ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.RequestCodeViewModel
import ru.gardetra.sbis.auth_request_code.databinding.AuthRequestCodeFragmentBinding
import ru.gardetra.sbis.auth_request_code.host.di.HasHostComponent
import ru.gardetra.sbis.auth_request_code.host.di.HostFragmentComponent
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.consent.consent.extractAgreement
import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.ConfirmationRequiredException
import ru.gardetra.sbis.login.common.utils.SocialAppContract
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation

/**
 * Фрагмент для ввода кода подверждения.
 */
internal class RequestCodeFragment : BaseFragment(), PopupConfirmation.DialogYesNoWithTextListener {

    private lateinit var viewModel: RequestCodeViewModel

    /**
     * The launcher is registered while the fragment is being constructed, because the Activity
     * Result API allows registration only before the fragment is started. A null bundle, such as a
     * cancelled result, is dropped.
     */
    val socialAppLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(SocialAppContract()) {
        it?.let { bundle -> viewModel.onSocialResult(bundle) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the agreement result is handled here. The failure callback is empty: nothing else
        // reacts.
        extractAgreement(requestCode, resultCode, data, { viewModel.handleAgreementResult(it) }) {}
    }

    override fun onBackPressed(): Boolean = viewModel.onBackPressed()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        retainInstance = true
        // The parent must implement HasHostComponent and hold a non-null component. Otherwise this
        // line throws.
        val hostComponent: HostFragmentComponent = (parentFragment as HasHostComponent).component!!
        // A new component and view model are built on every onCreateView call, even though the
        // instance itself is retained.
        viewModel = DaggerRequestCodeComponent.factory()
            .create(this, hostComponent)
            .viewModel()
        val binding = AuthRequestCodeFragmentBinding.inflate(inflater)
        binding.viewModel = viewModel

        binding.authRequestCodeToolbar.leftText.run {
            // The title is read once here and not observed, so later changes to it do not reach
            // the toolbar.
            text = viewModel.title.get()
        }

        binding.authRequestCodeFields.authRequestCodeUnchangable.placeholder =
            getString(hostComponent.requestCodeConfig().recipientHint)

        // The root is wrapped in the swipe-back layout, which swipeBackEnabled turns on.
        return addToSwipeBackLayout(binding.root.rootView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pinCodeFeature = viewModel.pinCodeFeature
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        // Any result other than ConfirmationRequiredException, including null data, counts as a
        // confirmed code.
        pinCodeFeature.onRequestCheckCodeResult.observe(viewLifecycleOwner) { result ->
            if (result.data is ConfirmationRequiredException) {
                viewModel.showConfirmationFragment()
            } else {
                viewModel.onCodeConfirmed()
            }
        }

        // The listener sits on the parent's fragment manager, so the sender must set its result
        // there under this exact key. Registering the same key again replaces this listener.
        parentFragmentManager.setFragmentResultListener(
            "SOCIAL_FEATURE_RESULT", viewLifecycleOwner
        ) { socialResultKey, bundle ->
            viewModel.onSocialResult(bundle)
        }

        parentFragmentManager.setFragmentResultListener(
            "FLASH_CALL_RESULT", viewLifecycleOwner
        ) { flashCallKey, bundle ->
            viewModel.onFlashCallResult(bundle)
        }
    }

    override fun onYes(requestCode: Int, text: String?) {
        // Only the phone-busy question's request code is handled. A missing phone becomes an empty
        // string, and true asks for the code to be sent to it.
        if (requestCode == ShowPhoneIsBusy.PHONE_BUSY_CODE) {
            viewModel.moveToLoginScreenWithPhone(viewModel.recipientPhone.value.orEmpty(), true)
        }
    }

    override fun onNo(requestCode: Int, text: String?) {
        super.onNo(requestCode, text)
    }

    override fun swipeBackEnabled(): Boolean {
        return true
    }
}
