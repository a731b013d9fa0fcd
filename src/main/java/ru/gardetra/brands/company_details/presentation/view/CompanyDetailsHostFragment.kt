/*
 * Hosts the company details screen for a brand, building on a shared base host fragment and driven
 * by a presenter through the view contract. It reads its parameters and accordion flag from
 * arguments and builds a Dagger component from them, the plugin's singleton component and two view
 * models. The presenter and router both come from that component. The presenter calls back with
 * header data, buttons, cart changes, the unpublished stub and company data; the first fully
 * detailed company opens the about fragment, and a flag kept across saved state stops it opening
 * again. The router is attached to the presenter's proxy only between onStart and onStop, and a
 * collapsing app bar cross-fades the toolbar views as it scrolls.
 */
package ru.gardetra.brands.company_details.presentation.view

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import ru.obnera.company_details_host.presentation.view.BaseCompanyDetailsHostFragment
import ru.obnera.company_details_host.presentation.viewmodel.BaseCompanyDetailsViewModel
import ru.obnera.company_details_host.presentation.viewmodel.ReservationButton
import ru.obnera.declaration.feature.company_details_about.CompanyDetailsAboutParams
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy
import ru.obnera.design.view.SabyClientsViewUtils
import ru.obnera.models.model.Company
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.common_catalog_items.SabyClientsCart
import ru.gardetra.brands.company_details.CompanyDetailsHostPlugin
import ru.gardetra.brands.company_details.R
import ru.gardetra.brands.company_details.contract.internal.CompanyDetailsHostRouter
import ru.gardetra.brands.company_details.contract.internal.CompanyDetailsHostViewContract
import ru.gardetra.brands.company_details.di.view.CompanyDetailsHostViewComponent
import ru.gardetra.brands.company_details.di.view.DaggerCompanyDetailsHostViewComponent
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.isCartNotEmpty
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType
import ru.gardetra.sbis.design.buttons.SbisRoundButton
import ru.gardetra.sbis.design.stubview.ResourceImageStubContent
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.design.utils.extentions.setLeftMargin
import ru.gardetra.sbis.design.utils.insets.DefaultViewInsetDelegate
import ru.gardetra.sbis.design.utils.insets.DefaultViewInsetDelegateImpl
import ru.gardetra.sbis.design.utils.insets.DefaultViewInsetDelegateParams
import ru.gardetra.sbis.design.utils.insets.IndentType
import ru.gardetra.sbis.design.utils.insets.Position
import ru.gardetra.sbis.design.utils.insets.ViewToAddInset
import ru.gardetra.sbis.design.view_ext.round_corner.setRoundedOutlineProvider
import ru.gardetra.sbis.viper.helper.getViewModel
import ru.gardetra.showcase.appcommon.ui.company_details_about.CompanyDetailsSourceViewModel

/**
 * Фрагмент-контейнер для отображения детальной информации о компании.
 */
class CompanyDetailsHostFragment :
    BaseCompanyDetailsHostFragment<CompanyDetailsHostViewContract.View, CompanyDetailsHostRouter, CompanyDetailsHostViewContract.Presenter>(),
    DefaultViewInsetDelegate, CompanyDetailsHostViewContract.View {

    /**
     * Read lazily from the arguments; the !! throws if the bundle lacks this key, so the fragment
     * must be built through newInstance.
     */
    private val params by lazy {
        requireArguments().getParcelable<CompanyDetailsParamBy>(
            COMPANY_DETAILS_PARAM_BY_ID
        )!!
    }
    /**
     * Set in displayData, written in onSaveInstanceState and restored in parseSavedInstanceState,
     * so a recreated fragment does not add the about fragment a second time.
     */
    private var aboutFragmentAdded = false
    private val insetDelegate = DefaultViewInsetDelegateImpl()

    /**
     * Created on first use, which is the first showButtons call with QR enabled; the
     * ContextThemeWrapper applies the ScanQrButton style, and clicks go to the presenter.
     */
    private val scanQrButton: SbisRoundButton by lazy {
        SbisRoundButton(ContextThemeWrapper(requireContext(), R.style.ScanQrButton)).apply {
            id = R.id.company_details_host_scan_qr_button_id
            setOnClickListener {
                presenter.onScanQrButtonClick()
            }
        }
    }

    private val hasAccordion by lazy {
        requireArguments().getBoolean(HAS_ACCORDION_KEY)
    }

    /**
     * The one lazy listener instance is added in initViews and removed in onDestroyView, so each
     * view lifecycle registers it exactly once.
     */
    private val appbarOffsetListener by lazy {
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            appBarLayout?.totalScrollRange?.let { totalScrollRange ->
                val alpha = abs(verticalOffset).toFloat() / totalScrollRange
                binding.companyDetailsBrandToolbarTitle.alpha = alpha
                binding.companyDetailsBrandToolbarSubtitle.alpha = alpha
                binding.companyDetailsBrandToolbarLogo.alpha = alpha
                binding.companyDetailsBrandToolbarCentralLogo.alpha = 1 - alpha
            }
        }
    }

    /**
     * Built on first access from inject or createPresenter; it needs requireArguments, so it must
     * not be touched before arguments are set.
     */
    private val component: CompanyDetailsHostViewComponent by lazy {
        DaggerCompanyDetailsHostViewComponent.builder()
            .component(CompanyDetailsHostPlugin.singletonComponent)
            .viewModel(getViewModel<BaseCompanyDetailsViewModel>())
            .companyDetailsAboutViewModel(getViewModel<CompanyDetailsSourceViewModel>())
            .androidComponent(this)
            .companyDetailsParamBy(params)
            .build()
    }

    /**
     * A getter, so each access creates a new stub content with the unpublished image, title and
     * subtitle.
     */
    private val stubContent: StubViewContent
        get() = ResourceImageStubContent(
            R.drawable.company_not_published,
            R.string.company_details_unpublished_title,
            R.string.company_details_unpublished_subtitle
        )

    override val presenterView
        get() = this

    override fun onBackPressed() = false

    override val fragmentTag = "ABOUT_FRAGMENT_TAG"

    /**
     * After the base inflates the layout, the toolbar is configured and the base app bar is
     * removed from the host container, leaving the brand app bar for the scrolling behavior set in
     * initViews.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.createView(inflater, container, savedInstanceState).also {
            initToolbar()
            binding.companyDetailsHostFragmentContainer.removeView(binding.companyDetailsAppBar)
            initViews()
        }
    }

    override fun initViews() {
        super.initViews()
        // ScrollingViewBehavior lays the content container out below the brand app bar and links
        // its scrolling to the bar's collapse.
        binding.companyDetailsBrandAppBar.addOnOffsetChangedListener(appbarOffsetListener)
        (binding.companyDetailsHostContentContainer.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            AppBarLayout.ScrollingViewBehavior()

        // The network error stub on this screen shows no back icon.
        binding.companyDetailsNetworkStub.sabyClientsDesignNetworkErrorStubBackIcon.visibility = View.GONE
    }

    override fun inject() {
        component.inject(this)
    }

    /**
     * A reservation button is shown when ordering is enabled or its own flow's cart has items. For
     * example, with orderButtonsEnabled false, a button whose cart is empty is hidden.
     * updateButton also learns whether that button is the only one.
     */
    override fun onCartChange(cartMap: HashMap<OrderFlowType, SabyClientsCart>) {
        super.onCartChange(cartMap)
        val orderButtonsEnabled = params.orderButtonsEnabled
        reservationButtonViewList.forEach {
            val hasItemsInCart = cartMap[it.orderFlowType].isCartNotEmpty()
            it.isVisible = orderButtonsEnabled || hasItemsInCart
            updateButton(it, hasItemsInCart, reservationButtonViewList.size == 1)
        }
    }

    /**
     * Toolbar children and the offset listener are cleared before super, while the binding is
     * still reachable, so the next view does not inherit them.
     */
    override fun onDestroyView() {
        binding.companyDetailsBrandCollapsingToolbarLayout.removeAllViews()
        binding.companyDetailsBrandAppBar.removeOnOffsetChangedListener(appbarOffsetListener)
        super.onDestroyView()
    }

    /**
     * Only the about-fragment flag is saved here; the base class saves its own state in super.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(SAVED_STATE_PARAMS, CompanyDetailsHostSavedInstateStateParams(aboutFragmentAdded))
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // While the fragment is stopped, the presenter's router proxy holds null, and the
        // component's router is set again on the next start.
        presenter.getRouterProxy().setRouter(component.getRouter())
    }

    override fun onStop() {
        presenter.getRouterProxy().setRouter(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The brand app bar gets top padding from the window insets, and the collapsing toolbar is
        // passed in viewsWithOffsetForHeight.
        viewsToAddInset.addAll(
            listOf(
                ViewToAddInset(view = binding.companyDetailsBrandAppBar, types = listOf(IndentType.PADDING to Position.TOP)),
            )
        )

        initInsetListener(
            DefaultViewInsetDelegateParams(
                viewsToAddInset = viewsToAddInset,
                viewsWithOffsetForHeight = listOf(binding.companyDetailsBrandCollapsingToolbarLayout)
            )
        )
    }

    override fun parseSavedInstanceState(savedInstanceState: Bundle) {
        super.parseSavedInstanceState(savedInstanceState)
        savedInstanceState.getParcelable<CompanyDetailsHostSavedInstateStateParams>(SAVED_STATE_PARAMS)?.let {
            aboutFragmentAdded = it.aboutFragmentAdded
        }
    }

    /**
     * The chain button and the subtitle share one visibility. The subtitle text is set even when
     * the subtitle is hidden.
     */
    override fun setHeaderData(withChooseChainIcon: Boolean, title: String, subtitle: String) {
        binding.companyDetailsBrandToolbarChainButton.visibility =
            if (withChooseChainIcon) View.VISIBLE else View.GONE
        binding.companyDetailsBrandToolbarTitle.text = title
        binding.companyDetailsBrandToolbarSubtitle.visibility =
            if (withChooseChainIcon) View.VISIBLE else View.GONE
        binding.companyDetailsBrandToolbarSubtitle.text = subtitle
    }

    override fun showButtons(
        reservationButtons: List<ReservationButton>,
        company: Company,
        orderButtonsEnabled: Boolean
    ) {
        super.showButtons(reservationButtons, company, orderButtonsEnabled)
        // The scan QR button goes after the buttons the base class adds, and only when the
        // parameters enable it.
        if (params.qrButtonEnabled) {
            addButtonToPanel(scanQrButton)
        }
    }

    /**
     * The back icon is hidden before the unpublished content is set and the stub is shown.
     */
    override fun showUnpublishedStubView() {
        setStubViewBackIconVisible(isVisible = false)
        setStubViewContent(stubContent = stubContent)
        setStubViewVisible(isVisible = true)
    }

    private fun initToolbar() {
        if (hasAccordion) {
            // Скрываем место под кнопку меню
            binding.companyDetailsBrandToolbarNavMenuButtonStub.visibility = View.INVISIBLE
        }
        // С аккордеоном отступ лого 30dp, иначе 12dp
        binding.companyDetailsBrandToolbarLogo.setLeftMargin(
            (if (hasAccordion) SabyClientsViewUtils.getDp(30)
            else SabyClientsViewUtils.getDp(12))
        )
        // Clips the toolbar logo to rounded corners with a 20dp radius.
        binding.companyDetailsBrandToolbarLogo.setRoundedOutlineProvider(
            SabyClientsViewUtils.getDp(20)
        )
        binding.companyDetailsBrandToolbarChainButton.setOnClickListener {
            presenter.onCompanyChainChooserClick()
        }
    }

    override fun createPresenter() = component.getPresenter()

    /**
     * The about fragment opens at most once, and only for a company with isFullyDetailed. The flag
     * is set before routing. menuPriceType is used as an index into MenuListPriceType.values(), so
     * 0 picks the first entry, and a value outside the entries throws. The base displayData always
     * runs afterwards.
     */
    override fun displayData(data: Company) {
        if (!aboutFragmentAdded && data.isFullyDetailed) {
            aboutFragmentAdded = true
            component.getRouter().showAboutFragment(
                params = CompanyDetailsAboutParams(
                    company = data,
                    resultKey = presenter.companyDetailsAboutResultKey,
                    hasQrButton = params.qrButtonEnabled,
                    configSppUuid = params.configSppUuid,
                    menuPriceType = MenuListPriceType.values()[params.menuPriceType],
                    pageColor = params.backgroundColor
                )
            )
        }
        super.displayData(data)
    }

    /**
     * Inset handling is handed to the DefaultViewInsetDelegateImpl instance held in insetDelegate.
     */
    override fun initInsetListener(insetParams: DefaultViewInsetDelegateParams) = insetDelegate.initInsetListener(insetParams)

    companion object {
        private const val COMPANY_DETAILS_PARAM_BY_ID = "COMPANY_DETAILS_PARAM_BY"
        private const val HAS_ACCORDION_KEY = "HAS_ACCORDION_KEY"
        private const val SAVED_STATE_PARAMS = "SAVED_STATE_PARAMS"

        // The only place that fills the arguments read by params and hasAccordion.
        fun newInstance(companyDetailsParamBy: CompanyDetailsParamBy, hasAccordion: Boolean): Fragment =
            CompanyDetailsHostFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(COMPANY_DETAILS_PARAM_BY_ID, companyDetailsParamBy)
                    putBoolean(HAS_ACCORDION_KEY, hasAccordion)
                }
            }
    }
}
