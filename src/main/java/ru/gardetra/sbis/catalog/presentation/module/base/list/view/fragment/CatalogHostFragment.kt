/*
 * Hosts a catalog list in a child container, with a right-hand panel for cards and folders, a
 * filter sheet, an add-options sheet and a barcode scanner launched from the list. Router
 * navigation events arrive only between onStart and onStop and become child fragment transactions
 * or updates to the availability LiveData. Those flags are combined with the right panel's
 * visibility to show or hide the bottom bar's floating buttons. Back presses, keyboard
 * measurements, tab re-clicks, filter results and scanned barcodes are passed to child fragments
 * in a fixed priority. Instances must be built through newInstance, because onCreate reads the
 * arguments and requires a non-null view config.
 */
package ru.gardetra.sbis.catalog.presentation.module.base.list.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeReaderParams
import ru.gardetra.sbis.barcode_decl.barcodereader.ManualInputStrategy
import ru.gardetra.sbis.barcode_decl.barcodescanner.BarcodeFeature
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.base_components.keyboard.KeyboardDetector
import ru.gardetra.sbis.catalog.CatalogComponentProvider
import ru.gardetra.sbis.catalog.CatalogFeatureImpl
import ru.gardetra.sbis.catalog.R
import ru.gardetra.sbis.catalog.databinding.CatalogFragmentHostBinding
import ru.gardetra.sbis.catalog.presentation.module.filter.CatalogFilterModel
import ru.gardetra.sbis.catalog.presentation.module.filter.CatalogFilterModule
import ru.gardetra.sbis.catalog.presentation.module.filter.CatalogFilterModuleContract
import ru.gardetra.sbis.catalog.presentation.module.list.CatalogModuleContract
import ru.gardetra.sbis.catalog.presentation.module.list.view.SelectionOptionCatalogFragment
import ru.gardetra.sbis.catalog.presentation.module.list.view.SelectionOptionCatalogHostContract
import ru.gardetra.sbis.catalog.presentation.module.list.view.fragment.CatalogFragment
import ru.gardetra.sbis.catalog.presentation.module.list.view.fragment.CatalogFragmentBottomBarProviderObserver
import ru.gardetra.sbis.catalog_card.contract.feature.CatalogCardFeature
import ru.gardetra.sbis.catalog_card.contract.feature.CatalogCardFeatureImpl
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.catalog_decl.catalog.NavigationEvent
import ru.gardetra.sbis.catalog_decl.catalog.RouterNavigationEvent
import ru.gardetra.sbis.catalog_screens.contract.feature.CatalogScreensFeature
import ru.gardetra.sbis.common.util.SingleLiveEvent
import ru.gardetra.sbis.common.util.scroll.ScrollEvent
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.commonstorekeeper.presentation.base.BarcodeEvent
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.design.buttons.SbisButton
import ru.gardetra.sbis.design.buttons.base.models.icon.SbisButtonTextIcon
import ru.gardetra.sbis.design.buttons.base.models.style.unaccentedButtonStyle
import ru.gardetra.sbis.design.buttons.base.models.title.SbisButtonTitle
import ru.gardetra.sbis.design.buttons.button.models.SbisButtonBackground
import ru.gardetra.sbis.design.buttons.button.models.SbisButtonModel
import ru.gardetra.sbis.design.navigation.util.ActiveTabOnClickListener
import ru.gardetra.sbis.design.navigation.view.model.NavigationItem
import ru.gardetra.sbis.design.theme.HorizontalPosition
import ru.gardetra.sbis.design.utils.KeyboardUtils
import ru.gardetra.sbis.design_dialogs.dialogs.container.bottomsheet.ContainerBottomSheet
import ru.gardetra.sbis.main_screen_decl.env.BottomBarProviderExt
import ru.gardetra.sbis.modalwindows.bottomsheet.BottomSheetOption

/**
 * Фрагмент-хозяин для отображения списка-каталога
 *
 */
class CatalogHostFragment : Fragment(), SelectionOptionCatalogHostContract,
    CatalogFragment.Host,
    RouterNavigationEvent.Listener, FragmentBackPress, KeyboardDetector.Delegate, ActiveTabOnClickListener,
    CatalogFilterModuleContract.CatalogFilterResult {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the back-stack callback can only act
     * while the view exists.
     */
    private var binding: CatalogFragmentHostBinding? = null

    /**
     * Идентификатор активированности режима редактирования. true - активирован.
     */
    private var editModeActive = false

    /**
     * Идентификатор необходимости показа меню отчетов. true - способ показа определён необходимостью.
     */
    private var needDisplayReports = false

    /**
     * Конфиг отображения режима каталога.
     */
    private lateinit var catalogListViewConfig: CatalogFeature.CatalogListViewConfig

    /**
     * The lateinit features below and this nullable one are filled in onCreate from the component
     * provider. When this one is null, the scanner simply never opens.
     */
    private var barcodeFeature: BarcodeFeature? = null
    private lateinit var catalogScreensFeature: CatalogScreensFeature
    /**
     * This fragment is registered as the router's listener only while it is started; see onStart
     * and onStop.
     */
    private lateinit var routerCatalogNavigationEvent: RouterNavigationEvent
    private lateinit var scrollHelper: ScrollHelper

    /**
     * These click events are fired by the bottom bar observer's click lambdas in
     * initFloatingActionsButtons.
     */
    override val onClickAdd: SingleLiveEvent<Unit> = SingleLiveEvent()

    override val onClickScan: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Set by onClickOptionMenu when an option is picked in the add-options sheet.
     */
    override val onClickOption: SingleLiveEvent<BottomSheetOption> = SingleLiveEvent()

    //список-каталог
    private val catalogFeature = CatalogFeatureImpl()

    //фильтр для каталога
    private val catalogFilterModule = CatalogFilterModule()

    //карточка номенклатуры
    private val nomenclatureCard: CatalogCardFeature = CatalogCardFeatureImpl()

    /**
     * Идентификатор возможности создания номенклатуры.
     * true - создание возможно.
     */
    private val availableCreation: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Идентификатор возможности отображения экрана сканера.
     * true - сканер доступен.
     */
    private val availableScan: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Флаг видимости правого фрагмента
     */
    private val rightFragmentContainerVisibility: MutableLiveData<Boolean> = MutableLiveData(false)


    /**
     * Callback для наблюдения открытия / закрытия правой панели
     */
    private val fragmentContainerRightVisibilityCallback: FragmentManager.OnBackStackChangedListener =
        FragmentManager.OnBackStackChangedListener {
            // The activity's back-stack manager can also call this after the view is gone, so a
            // null binding ends the call early.
            val safeBinding = binding ?: return@OnBackStackChangedListener

            // The right container is nullable in the binding, so a layout without it ends the call
            // early.
            val fragmentContainerRight: View = safeBinding.catalogFragmentContainerRight
                ?: return@OnBackStackChangedListener

            // findFragmentById needs a real view id; a container without one cannot be queried.
            if (fragmentContainerRight.id == View.NO_ID) return@OnBackStackChangedListener

            // The panel counts as visible exactly when the right container holds a fragment. For
            // example, after replaceRightFragment commits, the fragment is found, so visible =
            // true. The container is shown, the FABs are hidden through combineLatest, and the
            // list is notified with onChangeVisibility(false).
            val fragment: Fragment? = childFragmentManager.findFragmentById(fragmentContainerRight.id)
            val rightPanelVisible = fragment != null

            fragmentContainerRight.isVisible = rightPanelVisible
            // Feeds the combined FAB visibility. The list fragment below is told the opposite
            // value, meaning whether it is now the only visible pane.
            rightFragmentContainerVisibility.value = rightPanelVisible

            (childFragmentManager.findFragmentById(R.id.catalog_body) as? BaseCatalogFragment)
                ?.onChangeVisibility(rightPanelVisible.not())
        }

    /**
     *  Инициализация плавающих кнопок действий.
     */
    private fun initFloatingActionsButtons() {
        // The parent fragment is preferred as the bottom bar provider, then the activity. If
        // neither provides one, no FAB observers are registered at all.
        val bottomBarProvider = if (parentFragment is BottomBarProviderExt) {
            parentFragment as BottomBarProviderExt
        } else {
            activity as? BottomBarProviderExt
        } ?: return

        // FABs are used only in edit mode or in the new design. For example, editModeActive=false
        // and newDesign=false hides the FAB and stops here.
        if (!(editModeActive || catalogListViewConfig.newDesign)) {
            bottomBarProvider.swapFabButton(false)
            return
        }

        // The scan button exists only in the new design. Otherwise it is null, and its visibility
        // observer below is skipped.
        val fabScan: SbisButton? = if (catalogListViewConfig.newDesign) {
            SbisButton(requireContext()).apply {
                this.id = R.id.catalog_scan_fab_button
                this.model = SbisButtonModel(
                    style = unaccentedButtonStyle,
                    title = SbisButtonTitle(getString(R.string.catalog_scan), HorizontalPosition.LEFT),
                    icon = SbisButtonTextIcon(SbisMobileIcon.Icon.smi_Skan),
                    background = SbisButtonBackground.Contrast
                )
            }
        } else
            null
        // The helper gets both click lambdas and is tied to the view lifecycle on the next line,
        // so it lives only as long as the view.
        val providerHelper = CatalogFragmentBottomBarProviderObserver(
            bottomBarProvider,
            fabScan,
            { onClickAdd.value = Unit },
            { onClickScan.value = Unit }
        )
        viewLifecycleOwner.lifecycle.addObserver(providerHelper)
        // The add FAB is shown only while the right panel is closed and creation is allowed. Both
        // flags start at false, so it starts hidden. For example, rightVisible=false and
        // creationAvailable=true gives true.
        combineLatest(rightFragmentContainerVisibility, availableCreation) { rightVisible, creationAvailable ->
            !rightVisible && creationAvailable
        }.observe(viewLifecycleOwner) { visible ->
            bottomBarProvider.swapFabButton(visible)
        }
        // Same rule for the scan button, using availableScan instead of availableCreation.
        fabScan?.let { button ->
            combineLatest(rightFragmentContainerVisibility, availableScan) { rightVisible, scanAvailable ->
                !rightVisible && scanAvailable
            }.observe(viewLifecycleOwner) { visible ->
                button.isVisible = visible
            }
        }
    }

    /**
     * Запуск экрана сканера штрих-кодов.
     */
    private fun onClickBtnScan() {
        // Manual input is disabled for this scan. If the feature, its reader or the built intent
        // is null, nothing is launched. The launcher itself is registered as a field initializer,
        // which the Activity Result API requires to happen before the fragment is created.
        barcodeFeature?.barcodeReaderFeature?.createIntentBarcodeCaptureActivity(
            requireContext(),
            BarcodeReaderParams(
                manualInputStrategy = ManualInputStrategy.NONE,
                showErrorDialogOnExternalFinish = true
            )
        )?.also(barcodeScannerLauncher::launch)
    }

    /**
     * Лаунчер активити сканера.
     */
    private val barcodeScannerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleScannerResult)

    /**
     * Отработка результата сканера.
     *
     * @param activityResult Результат активити.
     */
    private fun handleScannerResult(activityResult: ActivityResult) {
        // The result is used only on RESULT_OK with an intent, and only while the view exists. If
        // the "BARCODE_KEY" extra is missing, the result is silently ignored.
        val resultCode = activityResult.resultCode
        val data = activityResult.data
        if (resultCode == Activity.RESULT_OK && data != null && view != null) {
            data.extras?.getString("BARCODE_KEY")?.let(::setBarcode)
        }
    }

    /**
     * Замена текущего основного фрагмента
     *
     * @param fragment нужный фрагмент
     */
    private fun replaceFragment(fragment: Fragment) {
        // Each folder opening goes on an untagged back-stack entry, so the standard branch of
        // onBackPressed returns to the previous folder.
        childFragmentManager.beginTransaction()
            .replace(R.id.catalog_body, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Замена правого фрагмента
     *
     * @param fragment нужный фрагмент
     */
    private fun replaceRightFragment(fragment: Fragment) {
        //удаляем открытые ранее фрагменты, чтобы в бекстеке были только они с тэгом
        childFragmentManager.popBackStack(
            RIGHT_FRAGMENT_CONTAINER_BACK_STACK_TAG,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        // Tagging the entry lets onBackPressed and the next call here remove the right panel with
        // one inclusive pop. The pop above is queued before this commit, so it runs first.
        childFragmentManager.beginTransaction()
            .replace(R.id.catalog_fragment_container_right, fragment)
            .addToBackStack(RIGHT_FRAGMENT_CONTAINER_BACK_STACK_TAG)
            .commit()
    }

    /**
     * The barcode reaches the current list only if that fragment implements BarcodeEvent;
     * otherwise it is dropped.
     */
    private fun setBarcode(barcode: String) {
        (childFragmentManager.findFragmentById(R.id.catalog_body) as? BarcodeEvent)
            ?.setBarcode(barcode)
    }

    /**
     * Отображение диалога выбора опций.
     *
     * @param options Список опций.
     */
    private fun showAddOptions(options: List<BottomSheetOption>) {
        // The tag check keeps repeated taps from stacking several option sheets. The list is
        // copied into an ArrayList for newInstance.
        if (childFragmentManager.findFragmentByTag(CATALOG_ADD_OPTION_TAG) == null) {
            SelectionOptionCatalogFragment.newInstance(ArrayList(options))
                .show(this.childFragmentManager, CATALOG_ADD_OPTION_TAG)
        }
    }

    /**
     * A re-click on the active tab is passed to the current list fragment if that fragment handles
     * it.
     */
    override fun onActiveTabClicked(item: NavigationItem) {
        (childFragmentManager.findFragmentById(R.id.catalog_body) as? ActiveTabOnClickListener)
            ?.onActiveTabClicked(item)
    }

    /**
     * Back is offered in order to the filter sheet, then the right fragment, then the list
     * fragment. After that, the right panel is closed, and finally the child back stack is popped.
     * Returning false leaves the press to the caller.
     */
    override fun onBackPressed(): Boolean {
        // приоритет бокового фильтра, он во всплывающем окне
        val isFilterBack = (childFragmentManager
            .findFragmentByTag(FILTER_TAG) as? ContainerBottomSheet)?.onBackPressed()

        // isFilterBack is null when no filter sheet is shown, so the check falls through.
        if (isFilterBack == true) {
            return true
        }
        //потом правый фрагмент
        val fragmentRight = childFragmentManager.findFragmentById(R.id.catalog_fragment_container_right)
        // The right fragment may consume back itself, for example to close its own inner state,
        // before the panel is closed.
        if (fragmentRight is FragmentBackPress && fragmentRight.onBackPressed()) {
            return true
        }
        //потом основной фрагмент каталога
        (childFragmentManager.findFragmentById(R.id.catalog_body) as? FragmentBackPress)?.let {
            if (it.onBackPressed()) {
                return true
            }
        }

        // The tag pop removes the whole right panel in one step, however it was opened.
        if (childFragmentManager.findFragmentById(R.id.catalog_fragment_container_right) != null) {
            childFragmentManager.popBackStack(
                RIGHT_FRAGMENT_CONTAINER_BACK_STACK_TAG,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            return true
        }

        //стандартный backstack
        return if (!childFragmentManager.isStateSaved && childFragmentManager.backStackEntryCount > 0) {
            // Popping after the state is saved would throw, so in that case, or with an empty
            // stack, false is returned and the caller handles back.
            childFragmentManager.popBackStack()
            true
        } else {
            false
        }
    }

    override fun onClickOptionMenu(option: BottomSheetOption) {
        // Passes the chosen option on through the SingleLiveEvent.
        onClickOption.value = option
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the config comes back null, !! throws, so arguments are required; newInstance puts
        // all three.
        requireArguments().let {
            needDisplayReports = it.getBoolean(NEED_DISPLAY_REPORTS_KEY)
            editModeActive = it.getBoolean(EDIT_MODE_ACTIVE)
            catalogListViewConfig = it.getParcelableUniversally(
                VIEW_PARAMS_KEY,
                CatalogFeature.CatalogListViewConfig::class.java
            )!!
        }

        // Resolves the features through the component provider; the lateinit fields above are
        // unusable before this point.
        CatalogComponentProvider.get(requireContext()).run {
            barcodeFeature = barcodeFeature()
            catalogScreensFeature = catalogScreensFeature()
            routerCatalogNavigationEvent = routerNavigationEvent()
            scrollHelper = scrollHelper()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The check skips the add when the child manager already holds a list fragment, for
        // example one restored after recreation. The commit is asynchronous, so it runs after the
        // view holding catalog_body is returned.
        if (childFragmentManager.findFragmentById(R.id.catalog_body) == null) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.catalog_body,
                    catalogFeature.createCatalogFragment(
                        null, null, null, null,
                        editModeActive, false, catalogListViewConfig
                    ),
                    null
                )
                .commit()
        }
        // Keeps the binding for the back-stack callback, which reads the right container through
        // it.
        return CatalogFragmentHostBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        // Cleared before super so that late callbacks find null and return early.
        binding = null
        super.onDestroyView()
    }

    /**
     * Both children are always asked, even when the right panel consumes the event. The result is
     * true if either one handled the keyboard close.
     */
    override fun onKeyboardCloseMeasure(keyboardHeight: Int): Boolean {
        val recipientResponse: Boolean = childFragmentManager
            .findFragmentById(R.id.catalog_fragment_container_right)
            ?.asKeyboardDelegate()
            ?.onKeyboardCloseMeasure(keyboardHeight) ?: false
        val listResponse: Boolean = childFragmentManager
            .findFragmentById(R.id.catalog_body)
            ?.asKeyboardDelegate()
            ?.onKeyboardCloseMeasure(keyboardHeight) ?: false

        return recipientResponse || listResponse
    }

    /**
     * Same two-pane pattern as onKeyboardCloseMeasure, this time for the keyboard opening.
     */
    override fun onKeyboardOpenMeasure(keyboardHeight: Int): Boolean {
        val recipientResponse: Boolean = childFragmentManager
            .findFragmentById(R.id.catalog_fragment_container_right)
            ?.asKeyboardDelegate()
            ?.onKeyboardOpenMeasure(keyboardHeight) ?: false
        val listResponse: Boolean = childFragmentManager
            .findFragmentById(R.id.catalog_body)
            ?.asKeyboardDelegate()
            ?.onKeyboardOpenMeasure(keyboardHeight) ?: false

        return recipientResponse || listResponse
    }

    /**
     * Folder clicks replace the list, and card, creation and folder-edit screens open in the right
     * panel. Availability events update the LiveData that drive the FABs, and the remaining events
     * open the scanner, the option sheet or the filter, or reset scrolling.
     */
    override fun onNavigationEvent(navigationEvent: NavigationEvent) {
        when (navigationEvent) {
            is CatalogFeature.ClickFolder -> {
                // A new list for the clicked folder keeps the event's sort and the host's edit
                // mode.
                val fragment = catalogFeature.createCatalogFragment(
                    navigationEvent.catalogFolder,
                    null,
                    null,
                    navigationEvent.sort,
                    editModeActive,
                    false,
                    catalogListViewConfig = catalogListViewConfig
                )
                replaceFragment(fragment)
            }

            is CatalogFeature.ClickNomenclature -> {
                // The card gets the nomenclature uuid, the reports flag and the edit mode.
                val fragment: Fragment = catalogFeature.createNomenclatureFragment(
                    navigationEvent.catalogNomenclature.uuid,
                    needDisplayReports,
                    editModeActive = editModeActive
                )
                // The keyboard is hidden and focus cleared before the panel opens, so input from
                // the list does not stay active behind it.
                view?.apply {
                    KeyboardUtils.hideKeyboard(this)
                    clearFocus()
                }
                replaceRightFragment(fragment)
            }

            is CatalogModuleContract.ClickCreateNomenclature -> {
                // Creation happens under the parent folder uuid carried by the event.
                val fragment: Fragment = nomenclatureCard.getCreateNomenclatureFragment(
                    navigationEvent.parentUUID, null, needDisplayReports,
                    false
                )
                view?.apply {
                    KeyboardUtils.hideKeyboard(this)
                    clearFocus()
                }
                replaceRightFragment(fragment)
            }
            is CatalogModuleContract.ChangeAvailableCreation ->
                availableCreation.value = navigationEvent.availableCreation
            is CatalogModuleContract.ChangeAvailableScan -> availableScan.value = navigationEvent.availableScan
            is CatalogModuleContract.ShowBarcodeReader -> onClickBtnScan()
            is CatalogModuleContract.ClickAddOptions -> showAddOptions(navigationEvent.options)
            is CatalogFeature.ClickAddFolder -> {
                // The folder screen is built for the event's parent uuid and opened in the right
                // panel like the cards.
                val fragment: Fragment = catalogScreensFeature.folderFragment(navigationEvent.parentUuid)
                view?.apply {
                    KeyboardUtils.hideKeyboard(this)
                    clearFocus()
                }
                replaceRightFragment(fragment)
            }
            is CatalogFeature.ResetScrollState ->
                scrollHelper.sendFakeScrollEvent(ScrollEvent.SCROLL_UP_FAKE_SOFT)

            is CatalogModuleContract.ClickFilter -> {
                // The tag check keeps a second filter sheet from opening while one is already
                // shown.
                if (childFragmentManager.findFragmentByTag(FILTER_TAG) == null) {
                    catalogFilterModule.createCatalogFilterDialog(
                        navigationEvent.filterModel,
                        navigationEvent.showSorting,
                        navigationEvent.showFilter
                    ).show(childFragmentManager, FILTER_TAG)
                }
            }
        }
    }

    /**
     * The host receives the filter result and passes it to the current list if that list accepts
     * filter results.
     */
    override fun onReturnFilter(filter: CatalogFilterModel) {
        (childFragmentManager.findFragmentById(R.id.catalog_body) as? CatalogFilterModuleContract.CatalogFilterResult)
            ?.onReturnFilter(filter)
    }

    override fun onStart() {
        super.onStart()
        // Navigation events are handled only while the fragment is started.
        routerCatalogNavigationEvent.listener = this
    }

    override fun onStop() {
        super.onStop()
        // Clearing the listener stops the handling of navigation events once the fragment is
        // stopped.
        routerCatalogNavigationEvent.listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Run after the view exists, because the FAB observers use viewLifecycleOwner.
        initFloatingActionsButtons()
        // Also listens to the activity's back stack, and removes that listener in the view
        // lifecycle's onDestroy below.
        activity?.supportFragmentManager?.addOnBackStackChangedListener(fragmentContainerRightVisibilityCallback)
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onStart(owner: LifecycleOwner) {
                // An immediate call syncs the panel visibility with changes made while stopped,
                // before child back-stack listening resumes.
                fragmentContainerRightVisibilityCallback.onBackStackChanged()

                childFragmentManager.addOnBackStackChangedListener(fragmentContainerRightVisibilityCallback)
            }

            override fun onStop(owner: LifecycleOwner) {
                // Synced once more before the child listener is removed, so the last known
                // visibility stays correct.
                fragmentContainerRightVisibilityCallback.onBackStackChanged()

                childFragmentManager.removeOnBackStackChangedListener(fragmentContainerRightVisibilityCallback)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Removes the activity listener added in onViewCreated and then detaches this
                // observer, so nothing refers to a destroyed view.
                activity?.supportFragmentManager?.removeOnBackStackChangedListener(fragmentContainerRightVisibilityCallback)
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    companion object {
        private const val RIGHT_FRAGMENT_CONTAINER_BACK_STACK_TAG = "RIGHT_FRAGMENT_CONTAINER_BACK_STACK_TAG"
        private const val NEED_DISPLAY_REPORTS_KEY = "DISPLAY_REPORTS_KEY"
        private const val EDIT_MODE_ACTIVE = "EDIT_MODE_ACTIVE"
        private const val VIEW_PARAMS_KEY = "VIEW_PARAMS_KEY"
        private const val FILTER_TAG = "FILTER_TAG"

        /**
         * Получить делегат управления изменениями состояния клавиатуры из фрагмента, имплементирующего его.
         *
         * @return Найденный делегат в фрагменте
         */
        private fun Fragment.asKeyboardDelegate(): KeyboardDetector.Delegate? = this as? KeyboardDetector.Delegate
        private const val CATALOG_ADD_OPTION_TAG = "CATALOG_ADD_OPTION_TAG"

        /**
         * Создание фрагмента.
         * Не используйте конструктор напрямую, используйте эту функцию для создания фрагмента,
         * чтобы гарантировать, что аргументы будут установлены надлежащим образом.
         *
         * @param needDisplayReports Параметр необходимости показа меню отчетов. true - показывать.
         * @param editModeActive Параметр включения режима редактирования. true - включен.
         * @param catalogListViewConfig Конфиг отображения режима каталога.
         * @return Созданный фрагмент.
         */
        fun newInstance(
            needDisplayReports: Boolean,
            editModeActive: Boolean,
            catalogListViewConfig: CatalogFeature.CatalogListViewConfig
        ): Fragment =
            CatalogHostFragment().apply {
                // These keys must match those read in onCreate; the config is stored as a
                // Parcelable.
                arguments = Bundle().apply {
                    putBoolean(NEED_DISPLAY_REPORTS_KEY, needDisplayReports)
                    putBoolean(EDIT_MODE_ACTIVE, editModeActive)
                    putParcelable(VIEW_PARAMS_KEY, catalogListViewConfig)
                }
            }

        /**
         * Функция комбинирования LiveData.
         * Новое значение генерируется при изменении любого из источников, если оба источника уже имеют значения.
         *
         * @param source1 LiveData первый.
         * @param source2 LiveData второй.
         * @param transformer Метод генерации нового значения LiveData.
         * @param <T1> Первое значение LiveData.
         * @param <T2> Второе значение LiveData.
         * @param <R> Возвращаемое значение LiveData.
         *
         * @return LiveData результата.
         */
        private inline fun <T1, T2, R> combineLatest(
            source1: LiveData<T1>,
            source2: LiveData<T2>,
            crossinline transformer: (t1: T1, t2: T2) -> R,
        ): LiveData<R> {
            // A null latest value counts as "not yet emitted", so a result is produced only once
            // both sources hold non-null values. Sources are collected only while the result is
            // observed.
            return MediatorLiveData<R>().also { result ->
                var lastT1: T1? = null
                var lastT2: T2? = null

                // For example, when observing starts, source1 delivers false and nothing happens
                // because lastT2 is null. Then source2 delivers false, and the result becomes
                // transformer(false, false).
                val notifier = fun() {
                    val t1 = lastT1
                    val t2 = lastT2
                    if (t1 != null && t2 != null) {
                        result.value = transformer.invoke(t1, t2)
                    }
                }
                result.addSource(source1) {
                    lastT1 = it
                    notifier()
                }
                result.addSource(source2) {
                    lastT2 = it
                    notifier()
                }
            }
        }
    }
}
