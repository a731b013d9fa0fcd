/*
 * Shows the login settings screen: the layout's data binding is bound to the injected view model,
 * the contact list and toolbar are set up once the view exists, and a theme style is applied to
 * the context when the fragment is attached. Confirmations from the contact-required dialogs come
 * back through onYes and are passed on to the view model by request code. The binding exists only
 * between onCreateView and onDestroyView.
 */
package ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.gardetra.sbis.auth_settings.R
import ru.gardetra.sbis.auth_settings.databinding.AuthSettingsFragmentBinding
import ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin.viewmodel.LoginSettingsContactItem
import ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin.viewmodel.LoginSettingsViewModel
import ru.gardetra.sbis.base_components.BR
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.base_components.ItemSpecificDecoration
import ru.gardetra.sbis.base_components.ItemsDecorationData
import ru.gardetra.sbis.base_components.adapter.vmadapter.ViewModelAdapter
import ru.gardetra.sbis.design.theme.res.PlatformSbisString
import ru.gardetra.sbis.design.topNavigation.api.SbisTopNavigationContent
import ru.gardetra.sbis.design.topNavigation.view.SbisTopNavigationView
import ru.gardetra.sbis.design.utils.ThemeContextBuilder
import ru.gardetra.sbis.login.common.utils.Injector
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation

internal class LoginSettingsFragment : BaseFragment(), PopupConfirmation.DialogYesNoWithTextListener {

    private var _binding: AuthSettingsFragmentBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val injector = Injector(this)

    @Inject
    lateinit var viewModel: LoginSettingsViewModel

    /**
     * Draws the divider drawable only under items of class LoginSettingsContactItem, found through
     * adapter.getItem(position).
     */
    private fun getItemDecoration(): ItemSpecificDecoration<ViewModelAdapter, Any> = ItemSpecificDecoration(
        { adapter, position -> adapter.getItem(position) },
        listOf(
            ItemsDecorationData(
                listOf(LoginSettingsContactItem::class.java),
                ResourcesCompat.getDrawable(resources, R.drawable.auth_settings_item_divider, null),
                null
            )
        )
    )

    private fun setupRecyclerView() {
        binding.authContactList.run {
            adapter = ViewModelAdapter().apply {
                // Two items count as the same row when they are equal, and each row's binding gets
                // the item through the BR.viewModel variable.
                cell<LoginSettingsContactItem>(
                    R.layout.auth_settings_contact_item,
                    { first, second -> first == second },
                    BR.viewModel
                )
            }
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(getItemDecoration())
        }
    }

    private fun setupToolbar() {
        binding.authSettingsToolbar.run {
            setContent(SbisTopNavigationContent.SmallTitle(PlatformSbisString.Res(R.string.auth_settings_toolbar_title)))
            // If backBtn is null, no back handler is set and the view model's leftPanelAction
            // never runs from this toolbar.
            backBtn?.setOnClickListener { viewModel.leftPanelAction.run() }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resources.Theme.applyStyle with force set to false only fills attributes the context
        // theme does not already define.
        ThemeContextBuilder(
            context,
            R.attr.loginSettingsTheme,
            R.style.LoginSettingsThemeBlue
        )
            .buildThemeRes()
            .let { context.theme.applyStyle(it, false) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the fragment instance, and so the injected viewModel, across configuration
        // changes.
        setRetainInstance(true)
        val contentBinding = AuthSettingsFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@LoginSettingsFragment.viewModel
        }
        _binding = contentBinding
        return contentBinding.root.rootView.addToSwipeBackLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the retained fragment does not hold a destroyed view tree.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because both setup methods read binding, which onCreateView has just set.
        setupRecyclerView()
        setupToolbar()
    }

    override fun onYes(requestCode: Int, text: String?) {
        // The codes match the ones LoginSettingsRouter sends with its phone and email dialogs, and
        // any other code is ignored.
        when (requestCode) {
            LoginSettingsRouter.PHONE_REQUIRED_DIALOG_CODE -> viewModel.verifyPhone()
            LoginSettingsRouter.EMAIL_REQUIRED_DIALOG_CODE -> viewModel.verifyEmail()
        }
    }

    override fun swipeBackEnabled(): Boolean = true
}
