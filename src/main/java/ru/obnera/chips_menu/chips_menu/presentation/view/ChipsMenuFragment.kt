/*
 * Shows the chips menu screen: a title toolbar, then either catalog collection and level-folder
 * layouts or a single folder header, plus a list, an empty-state stub and cart buttons, all driven
 * by a presenter through ChipsMenuViewContract.View. A lazily built Dagger component, fed by the
 * launch params, supplies the presenter, router, list view model, view params and click wrapper.
 * onCreateView restores presenter state and then builds the views in a fixed order. onViewCreated
 * registers the result listener and top insets, and the router is attached only between onStart
 * and onStop. View fields are cleared in onDestroyView, so the binding!! calls rely on a live
 * view, while the other view fields use safe calls.
 */
package ru.obnera.chips_menu.chips_menu.presentation.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.lang.ref.WeakReference
import java.util.UUID
import ru.obnera.chips_menu.ChipsMenuPlugin
import ru.obnera.chips_menu.R
import ru.obnera.chips_menu.chips_menu.contract.internal.AppBarExpandedType
import ru.obnera.chips_menu.chips_menu.contract.internal.ChipsMenuViewContract
import ru.obnera.chips_menu.chips_menu.di.view.ChipsMenuViewComponent
import ru.obnera.chips_menu.chips_menu.di.view.DaggerChipsMenuViewComponent
import ru.obnera.chips_menu.chips_menu.domain.command.MediatorInformation
import ru.obnera.chips_menu.databinding.ChipsMenuFragmentBinding
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuParams
import ru.obnera.declaration.feature.chips_menu.ui.FolderSelection
import ru.obnera.design.view.SabyClientsButtonGroupWrapper
import ru.obnera.design.view.SabyClientsViewUtils
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.getTitleResId
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.base_components.fragment.HideKeyboardOnScrollListener
import ru.gardetra.sbis.base_components.fragment.StatusBarColorKeeper
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.isCartNotEmpty
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.servicesCount
import ru.gardetra.sbis.crud3.ListComponentView
import ru.gardetra.sbis.design.theme.res.PlatformSbisString
import ru.gardetra.sbis.design.topNavigation.api.SbisTopNavigationContent
import ru.gardetra.sbis.design.topNavigation.view.SbisTopNavigationView
import ru.gardetra.sbis.design.utils.KeyboardUtils
import ru.gardetra.sbis.design.utils.extentions.getColorFromAttr
import ru.gardetra.sbis.design.utils.extentions.setLeftPadding
import ru.gardetra.sbis.design.utils.extentions.setTopPadding
import ru.gardetra.sbis.design.utils.insets.DefaultViewInsetDelegate
import ru.gardetra.sbis.design.utils.insets.DefaultViewInsetDelegateImpl
import ru.gardetra.sbis.design.utils.insets.DefaultViewInsetDelegateParams
import ru.gardetra.sbis.design.utils.insets.IndentType
import ru.gardetra.sbis.design.utils.insets.Position
import ru.gardetra.sbis.design.utils.insets.ViewToAddInset
import ru.gardetra.sbis.design.view_ext.round_corner.setRoundedSideOutlineProvider
import ru.gardetra.sbis.list.view.utils.HeaderItemDataProvider
import ru.gardetra.sbis.list.view.utils.HeaderItemMediator
import ru.gardetra.sbis.mvp.presenter.BasePresenterFragment
import ru.gardetra.sbis.viper.helper.FragmentResultDelegateContract
import ru.gardetra.sbis.viper.helper.FragmentResultDelegateImpl
import ru.gardetra.sbis.viper.helper.ShadowScrollListener
import ru.gardetra.sbis.viper.informer.InformerData
import ru.gardetra.sbis.viper.informer.InformerType
import ru.gardetra.sbis.viper.ui.SabyClientsListView
import timber.log.Timber
import ru.obnera.design.R as RSabyClientsDesign
import ru.gardetra.sbis.common_catalog_items_design.R as RCCommonCatalogItemsDesign
import ru.gardetra.sbis.design.R as RCDesign
import ru.gardetra.sbis.viper.R as RViper

/**
 * View слоя экрана меню чипсов
 */
internal class ChipsMenuFragment :
    BasePresenterFragment<ChipsMenuViewContract.View, ChipsMenuViewContract.Presenter>(),
    ChipsMenuViewContract.View,
    DefaultViewInsetDelegate by DefaultViewInsetDelegateImpl(),
    FragmentResultDelegateContract.View by FragmentResultDelegateImpl(),
    StatusBarColorKeeper {

    //region Структурные поля экрана

    private var binding: ChipsMenuFragmentBinding? = null

    /**
     * Built on first access, which is inject(). It reads params, so the arguments from newInstance
     * must already be set. The nested container id given here is the same container that
     * onBackPressed searches for a child fragment.
     */
    private val component: ChipsMenuViewComponent by lazy {
        DaggerChipsMenuViewComponent.builder()
            .component(ChipsMenuPlugin.singletonComponent)
            .androidComponent(this)
            .params(params)
            .viewModelStoreOwner(this)
            .nestedContainerId(R.id.chips_menu_fragment_container)
            .build()
    }

    /**
     * Valid only between onCreateView and onDestroyView, because the getter dereferences binding
     * with !!.
     */
    private val listView: ListComponentView
        get() = binding!!.chipsMenuListView

    //endregion

    //region Дополнительные поля экрана

    private val params: ChipsMenuParams by lazy {
        // The value stored by newInstance under ARG_PARAMS. A fragment created without those
        // arguments fails here on first access, and that access already happens while the
        // component is being built.
        requireArguments().getParcelableUniversally(ARG_PARAMS, ChipsMenuParams::class.java)!!
    }

    /**
     * Only one header kind exists per screen. folderHeader is created when params.folderId is set;
     * collectionLayout and foldersLayout are created when it is null. The others stay null.
     */
    private var folderHeader: FolderHeaderView? = null
    private var collectionLayout: CatalogCollectionLayout? = null
    private var foldersLayout: LevelFoldersLayout? = null
    /**
     * lateinit because it is only created in initTitle. Reading it before onCreateView, as
     * onViewCreated and setAppBarTypeExpanded do, would throw.
     */
    private lateinit var toolbar: SbisTopNavigationView

    private var buttonGroup: SabyClientsButtonGroupWrapper? = null

    /**
     * Random per fragment instance and carried across recreation through saved state. It is used
     * only to tie the lifecycle log lines of one screen together.
     */
    private var instanceUuid: String = UUID.randomUUID().toString()

    //endregion

    /** @SelfDocumented */
    override fun inject() {
        // Triggers the lazy component build, so params are read here too.
        component.inject(this)
    }

    /** @SelfDocumented */
    override fun createPresenter(): ChipsMenuViewContract.Presenter = component.presenter

    /** @SelfDocumented */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Keeps the id from before recreation. If the key is absent, the freshly generated id
            // stays.
            instanceUuid = savedInstanceState.getString(KEY_SAVE_INSTANCE_UUID) ?: instanceUuid
        }
        Timber.w("$CHIPS_MENU_SCREEN_TAG $this instanceUuid=$instanceUuid onCreate hasSavedInstanceState=${(savedInstanceState != null)}")
    }

    /** @SelfDocumented */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        Timber.w("$CHIPS_MENU_SCREEN_TAG $this instanceUuid=$instanceUuid onCreateView")
        binding = ChipsMenuFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        // Presenter state is restored before any view is built, so the init calls below and later
        // presenter callbacks see the restored state.
        if (savedInstanceState != null) {
            parseSavedInstanceState(savedInstanceState)
        }

        // initTitle must run before onViewCreated, which reads toolbar for the insets. initHeader
        // creates foldersLayout, which the list header mediator from initListView later updates.
        initTitle()
        initHeader()
        initListView()
        initStubView()
        initCartButtons()
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        Timber.w("$CHIPS_MENU_SCREEN_TAG $this instanceUuid=$instanceUuid onStart")
        // The presenter can reach the router only while the screen is started. onStop sets it back
        // to null.
        presenter.routerProxy.setRouter(component.router)
    }

    /** @SelfDocumented */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.w("$CHIPS_MENU_SCREEN_TAG $this instanceUuid=$instanceUuid onViewCreated")
        // Routes results posted under RESULT_FOLDER_LIST_PANEL to the presenter.
        setResultListener(presenter, listOf(RESULT_FOLDER_LIST_PANEL))
        activity?.currentFocus?.let { KeyboardUtils.hideKeyboard(it) }
        // The top inset goes to whatever sits at the top of the screen. With an accordion the
        // toolbar is inside the fixed title container, so it takes the padding itself. Otherwise
        // the title container takes it.
        val topOffsetView = if (params.hasAccordion) {
            toolbar
        } else {
            binding!!.chipsMenuTitleContainer
        }
        val elementsToInset = listOf((IndentType.PADDING to Position.TOP))
        val viewToAddInset = listOf(ViewToAddInset(topOffsetView, elementsToInset))

        initInsetListener(DefaultViewInsetDelegateParams(viewsToAddInset = viewToAddInset))
    }

    override fun onStop() {
        Timber.w("$CHIPS_MENU_SCREEN_TAG $this instanceUuid=$instanceUuid onStop")
        // Detached before super.onStop so no navigation goes through a stopped fragment.
        presenter.routerProxy.setRouter(null)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        Timber.w("$CHIPS_MENU_SCREEN_TAG $this instanceUuid=$instanceUuid onResume")
    }

    /** @SelfDocumented */
    override fun onSaveInstanceState(outState: Bundle) {
        Timber.w("$CHIPS_MENU_SCREEN_TAG $this instanceUuid=$instanceUuid onSaveInstanceState")
        // Read back in onCreateView by parseSavedInstanceState, while the id saved next is read in
        // onCreate.
        outState.putParcelable(KEY_SAVED_STATE_PARAMS, presenter.getSavedStateParams())
        outState.putString(KEY_SAVE_INSTANCE_UUID, instanceUuid)
        super.onSaveInstanceState(outState)
    }

    /** @SelfDocumented */
    override fun onDestroyView() {
        Timber.w("$CHIPS_MENU_SCREEN_TAG $this instanceUuid=$instanceUuid onDestroyView")
        // The adapter must be detached before binding is nulled, because listView goes through
        // binding!! and would throw afterwards.
        listView.list.adapter = null
        binding = null
        folderHeader = null
        collectionLayout = null
        foldersLayout = null
        buttonGroup = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        Timber.w("$CHIPS_MENU_SCREEN_TAG $this instanceUuid=$instanceUuid onDestroy")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        Timber.w("$CHIPS_MENU_SCREEN_TAG $this instanceUuid=$instanceUuid onDetach")
    }

    //region Реализация ChipsMenuViewContract.View

    override fun getPresenterView(): ChipsMenuViewContract.View {
        return this
    }

    /**
     * Messages go to the global informer from ChipsMenuPlugin rather than to a view on this
     * screen, so they do not depend on binding.
     */
    override fun showErrorMessage(message: String, informerType: InformerType) {
        ChipsMenuPlugin.globalInformerInterface.get().showGlobalInformer(
            InformerData(informerType, message)
        )
    }

    override fun showNetworkErrorMessage() {
        ChipsMenuPlugin.globalInformerInterface.get().showNetworkErrorInformer()
    }

    override fun showServiceUnavailableErrorInformer() {
        ChipsMenuPlugin.globalInformerInterface.get().showServiceUnavailableErrorInformer()
    }

    override fun scrollListToPosition(position: Int) {
        // Deferred to the list's message queue so the scroll runs after pending layout. The
        // binding check stops the runnable from touching a destroyed view, since scrollListTo
        // reaches listView through binding!!.
        listView.list.post {
            if (binding != null) {
                scrollListTo(position)
            }
        }
    }

    override fun selectFolder(folder: FolderSelection) {
        // A no-op in the folder-header mode, where foldersLayout is null.
        foldersLayout?.selectFirstLevelFolder(folder)
    }

    override fun clearSearchPanel() {
        // Calls both header kinds. Only the one that exists for the current mode acts.
        foldersLayout?.clearSearchPanel()
        folderHeader?.clearSearchPanel()
    }

    override fun setSearchPanelVisible(isVisible: Boolean) {
        folderHeader?.setSearchPanelVisible(isVisible)
    }

    /**
     * Toolbar visibility is toggled only without an accordion, because only then does the toolbar
     * sit in the scrolling title container that collapses with the app bar. COLLAPSED changes the
     * expansion only and leaves collection and toolbar visibility as they were.
     */
    override fun setAppBarTypeExpanded(type: AppBarExpandedType) {
        when (type) {
            AppBarExpandedType.EXPANDED_AND_VISIBLE -> {
                binding!!.chipsMenuAppBar.setExpanded(true, false)
                collectionLayout?.visibility = View.VISIBLE
                if (!params.hasAccordion) {
                    toolbar.visibility = View.VISIBLE
                }
            }
            AppBarExpandedType.COLLAPSED -> {
                binding!!.chipsMenuAppBar.setExpanded(false, false)
            }
            AppBarExpandedType.COLLAPSED_AND_VISIBLE -> {
                collectionLayout?.visibility = View.VISIBLE
                if (!params.hasAccordion) {
                    toolbar.visibility = View.VISIBLE
                }
                binding!!.chipsMenuAppBar.setExpanded(false, false)
            }
            AppBarExpandedType.COLLAPSED_AND_GONE -> {
                binding!!.chipsMenuAppBar.setExpanded(false, false)
                collectionLayout?.visibility = View.GONE
                if (!params.hasAccordion) {
                    toolbar.visibility = View.GONE
                }
            }
        }
    }

    override fun setHeaderViewsVisible(isVisible: Boolean) {
        // The pin container holds the folders layout or the folder header, so this hides or shows
        // both header rows together.
        binding!!.chipsMenuContainerPin.isVisible = isVisible
        collectionLayout?.isVisible = isVisible
    }

    override fun setCartInfo(cart: Cart) {
        // The cart buttons are shown only for a non-empty cart, but the price, the services count
        // and the icon are updated either way.
        buttonGroup?.setVisible(cart.isCartNotEmpty())
        buttonGroup?.setCartInfo(
            cart.totalPrice,
            cart.servicesCount(),
            if (params.orderFlowType == OrderFlowType.BEAUTY_SERVICE_BOOKING) {
                // The icon depends on the flow: BEAUTY_SERVICE_BOOKING gets the list-view icon
                // string, and every other flow gets the shopget-contour icon string.
                RCDesign.string.design_mobile_icon_list_view
            } else {
                RCDesign.string.design_mobile_icon_shopget_contour
            }
        )
    }

    override fun isVisibleSearch(): Boolean {
        // foldersLayout is asked first and folderHeader second. Since only one exists per mode,
        // the mode decides. With neither created, the answer is false.
        return foldersLayout?.isVisibleSearch()
            ?: folderHeader?.isVisibleSearch()
            ?: false
    }

    override fun setStubVisible(isVisible: Boolean) {
        binding!!.chipsMenuStubView.isVisible = isVisible
    }

    override fun onBackPressed(): Boolean {
        // childFragmentManager throws IllegalStateException when the fragment is not attached. The
        // error is logged and treated as no child.
        val childFragment = try {
            childFragmentManager.findFragmentById(R.id.chips_menu_fragment_container)
        } catch (e: IllegalStateException) {
            Timber.e(e)
            null
        } as? FragmentBackPress

        // A child in the nested container that implements FragmentBackPress gets the press, and
        // its result is returned even when false. The presenter handles it only when there is no
        // such child.
        return childFragment?.onBackPressed() ?: presenter.onBackPressed()
    }

    //endregion Реализация ChipsMenuViewContract.View

    /** Загрузка на кнопках корзины, пока открывается оформление заказа. */
    fun setCartProgressVisible(isVisible: Boolean) {
        // Called from outside the contract. It has no effect once buttonGroup is cleared in
        // onDestroyView.
        buttonGroup?.setProgressVisible(isVisible)
    }

    //region Приватные методы

    private fun scrollListTo(position: Int) {
        // Stops any fling first, so it cannot move the list after the jump. The target item is
        // then placed at the top with zero offset. Layout managers other than LinearLayoutManager
        // are skipped silently.
        listView.list.stopScroll()
        (listView.list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    /**
     * Absent or unreadable params are ignored, and the presenter keeps its initial state.
     */
    private fun parseSavedInstanceState(savedInstanceState: Bundle) {
        savedInstanceState
            .getParcelableUniversally(KEY_SAVED_STATE_PARAMS, ChipsMenuSavedInstateStateParams::class.java)
            ?.also(presenter::restoreSavedInstanceState)
    }

    private fun initTitle() {
        // The title text comes from the catalog type. The 45dp left padding with an accordion
        // leaves room at the start of the fixed title container.
        toolbar = SbisTopNavigationView(requireContext()).apply {
            content = SbisTopNavigationContent.LargeTitle(
                PlatformSbisString.Res(
                    params.catalogType.getTitleResId()
                )
            )
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            id = R.id.chips_menu_title
            if (params.hasAccordion) {
                setLeftPadding(SabyClientsViewUtils.getDp(45))
            }
        }
        // Index 0 places the toolbar before any existing children. With an accordion the scrolling
        // title container is hidden entirely, so the toolbar lives only in the fixed container.
        if (params.hasAccordion) {
            binding!!.chipsMenuTitleContainer.addView(toolbar, 0)
        } else {
            binding!!.chipsMenuContainerScrollTitle.addView(toolbar, 0)
        }
        binding!!.chipsMenuContainerScrollTitle.isGone = params.hasAccordion
    }

    private fun initHeader() {
        // A null folderId means the catalog root, which gets the collection and folder-level
        // layouts. Otherwise the screen shows one folder with a header.
        if (params.folderId == null) {
            initCatalogLayouts()
        } else {
            initFolderHeader()
        }
    }

    private fun initCatalogLayouts() {
        val chipsMenuViewParams = component.chipsMenuViewParams
        val chipsMenuClicksWrapper = component.chipsMenuClicksWrapper
        // The callback moves the rounded background and the 12dp top padding between the two
        // containers. When collectionPin is true, the scroll container gets them and the pin
        // container gets the flat translucent color with 0 padding. When it is false, the pin
        // container gets the rounded background and 12dp, and the scroll container loses both.
        collectionLayout = CatalogCollectionLayout(
            context = requireContext(),
            chipsMenuViewParams = chipsMenuViewParams,
            chipsMenuClicksWrapper = chipsMenuClicksWrapper
            ,
            setScrollPadding = { collectionPin ->
                binding!!.chipsMenuContainerScroll.let {
                    it.background = if (collectionPin) backgroundDrawable else null
                    it.setTopPadding(if (collectionPin) SabyClientsViewUtils.getDp(12) else 0)
                }
                binding!!.chipsMenuContainerPin.let {
                    if (collectionPin) {
                        it.setBackgroundColor(translucentColor)
                    } else {
                        it.background = backgroundDrawable
                    }
                    it.setTopPadding(if (!collectionPin) SabyClientsViewUtils.getDp(12) else 0)
                }
            })
            .apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) }

        foldersLayout = LevelFoldersLayout(
            context = requireContext(),
            params = chipsMenuViewParams,
            clicksWrapper = chipsMenuClicksWrapper,
            hasBackground = true
        ).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // The fragment is handed over through a WeakReference, so the layout does not keep the
            // fragment reachable by itself.
            init(WeakReference(this@ChipsMenuFragment))
        }

        // The collection goes into the scrolling part of the header and the folder levels into the
        // pinned part.
        binding!!.chipsMenuContainerScroll.addView(collectionLayout)
        binding!!.chipsMenuContainerPin.addView(foldersLayout)
    }

    private fun initFolderHeader() {
        folderHeader = FolderHeaderView(requireContext(), component.chipsMenuClicksWrapper).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            setTitle(params.folderName)
            // Tapping anywhere on the header is treated as back through the presenter.
            setOnClickListener { presenter.onBackPressed() }
        }
        binding!!.chipsMenuContainerPin.apply {
            // This reuses the single lazily built drawable, the same one the catalog mode uses.
            background = backgroundDrawable
            addView(folderHeader)
        }
    }

    private fun initListView() {
        listView.apply {
            bindViewModel(component.listComponentViewModel)
            list.addOnScrollListener(
                ShadowScrollListener(binding!!.chipsMenuShadow)
            )
            // The first listener drives the shadow view on scroll, and the second hides the
            // keyboard when scrolling starts.
            list.addOnScrollListener(HideKeyboardOnScrollListener())
            list.floatingPanelPadding(true)
            setHeadItemMediator(object : HeaderItemMediator() {
                override fun updateWithData(
                    dataProvider: HeaderItemDataProvider,
                    canScroll: Boolean
                ) {
                    // The header data is expected to be MediatorInformation, and any other type
                    // throws ClassCastException. Its chips ids mark the matching folders in
                    // foldersLayout, which does nothing in folder-header mode.
                    val info = dataProvider.provideData() as MediatorInformation
                    foldersLayout?.selectFoldersByChipsIds(info.chipsIds)
                }
            })
        }
    }

    private fun initStubView() {
        binding!!.chipsMenuStubView.also {
            // Rounds the stub's outline with a 16dp radius.
            it.setRoundedSideOutlineProvider(SabyClientsViewUtils.getDp(16), true)
            it.setContent(
                SabyClientsListView.getStubContent(
                    context = requireContext(),
                    drawableRes = RSabyClientsDesign.drawable.obnera_design_purchase_ic_empty_icon,
                    titleRes = RViper.string.viper_no_items_placeholder,
                    descriptionRes = RSabyClientsDesign.string.obnera_design_chips_menu_stub_description
                )
            )
        }
    }

    private fun initCartButtons() {
        buttonGroup =
            SabyClientsButtonGroupWrapper(requireContext(), binding!!.chipsMenuNavigationButton)
                .apply {
                    setOrderFlowType(params.orderFlowType)
                    setCartButtonVisible(true)
                    setProceedButtonText(getString(RCCommonCatalogItemsDesign.string.common_catalog_items_design_proceed_floating_button_text))
                    // The cart button and the proceed button both go to the same presenter
                    // handler.
                    setCartButtonOnClickListener { presenter.onCartButtonCLick() }
                    setProceedButtonOnClickListener { presenter.onCartButtonCLick() }
                }
    }

    /**
     * Built once per fragment instance and reused by every view that gets it. Only the top two
     * corners are rounded, at 16dp, and the fill is the translucent color read at first use.
     */
    private val backgroundDrawable by lazy {
        MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, SabyClientsViewUtils.getDp(16f))
                .setTopRightCorner(CornerFamily.ROUNDED, SabyClientsViewUtils.getDp(16f))
                .build()
        ).apply { fillColor = ColorStateList.valueOf(translucentColor) }
    }

    /**
     * Resolved from the theme on each read, so it needs an attached context.
     */
    private val translucentColor: Int
        get() = requireContext().getColorFromAttr(RCDesign.attr.translucentBackgroundColorLight)

    //endregion

    companion object {
        private const val CHIPS_MENU_SCREEN_TAG = "chips_menu_screen_tag"

        // Also read by the params lazy, with !!, so the key written by newInstance must match it.
        private const val ARG_PARAMS = "CHIPS_MENU_PARAMS"

        private const val KEY_SAVED_STATE_PARAMS = "SAVED_STATE_PARAMS"

        private const val KEY_SAVE_INSTANCE_UUID = "SAVED_INSTANCE_UUID"
        // The result key passed to setResultListener in onViewCreated.
        private const val RESULT_FOLDER_LIST_PANEL = "FOLDER_LIST_PANEL_RESULT_KEY"

        /** @SelfDocumented */
        @JvmStatic
        fun newInstance(params: ChipsMenuParams): ChipsMenuFragment {
            // This is the only path shown that sets ARG_PARAMS. A fragment built another way fails
            // on its first access to params.
            return ChipsMenuFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAMS, params)
                }
            }
        }
    }

    /**
     * Always reports a dark status bar mode for this screen.
     */
    override fun isStatusBarLightMode(): Boolean = false
}
