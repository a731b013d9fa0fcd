/*
 * Hosts the nomenclature card. It builds its dependency graph from the fragment arguments,
 * inflates the card layout into a body container and binds it to the view model's view state. It
 * then turns the view model's LiveData streams into navigation, dialogs, error messages and a
 * progress indicator. Navigation events either go to the injected NomenclatureRouter, which stacks
 * nested screens inside the card, or are handled here: the image picker, the option menu, the
 * image viewer and tooltips. Back presses first close a nested screen and reach the view model
 * only when none is open. Confirmation dialogs answer through onContentAction with the button ids
 * set when they are built.
 */
package ru.gardetra.sbis.catalog_card.nom.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.sbis.catalog_card.CatalogCardSingletonComponent
import ru.gardetra.sbis.catalog_card.NomenclatureEmbeddingFragmentProvider
import ru.gardetra.sbis.catalog_card.R
import ru.gardetra.sbis.catalog_card.contract.feature.CatalogCardFeature
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutNomenclatureBinding
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureBarcodeConsumer
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureCardDependentFragments.Companion.NOMENCLATURE_CATEGORY_REQUEST_KEY
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureCardDependentFragments.Companion.NOMENCLATURE_TYPE_REQUEST_KEY
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureIdentifier
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureRouter
import ru.gardetra.sbis.catalog_card.nom.image_selection.ImageSelectorHelper
import ru.gardetra.sbis.catalog_common.data.ImageInfo
import ru.gardetra.sbis.catalog_common.data.nom_category.CategoryResult
import ru.gardetra.sbis.catalog_common.data.nomtype.NomenclatureTypeResult
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipPointerPosition
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipState
import ru.gardetra.sbis.catalog_common.getButtonModelWithDefaultAction
import ru.gardetra.sbis.catalog_common.showConfirmationDialog
import ru.gardetra.sbis.catalog_common.view.TooltipInterface
import ru.gardetra.sbis.common.util.scroll.ScrollEvent
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.view.AbstractFragment
import ru.gardetra.sbis.commonstorekeeper.visible
import ru.gardetra.sbis.design.confirmation_dialog.ConfirmationDialogStyle
import ru.gardetra.sbis.design.utils.KeyboardUtils
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderArgs
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderIntentFactory
import ru.gardetra.sbis.viewer.decl.viewer.ImageUri
import ru.gardetra.sbis.viewer.decl.viewer.ImageViewerArgs

/**
 * Экран карточки номенклатуры: просмотр, редактирование и создание номенклатуры.
 */
class NomenclatureFragment : AbstractFragment<NomenclatureContract.ViewModel>(), NomenclatureBarcodeConsumer,
    ContentActionHandler, FragmentBackPress {

    /**
     * Set during injectDi. The setter is pinned to this JVM name, so the injection code that calls
     * it must use the same name.
     */
    @set:Inject
    @set:JvmName("setRouter\$catalog_card_release")
    internal lateinit var router: NomenclatureRouter

    /**
     * When null, a ShowReports event passes false as the balance flag.
     */
    @set:Inject
    @set:JvmName("setEmbeddingFragmentProvider\$catalog_card_release")
    internal var embeddingFragmentProvider: NomenclatureEmbeddingFragmentProvider? = null

    @set:Inject
    @set:JvmName("setScrollHelper\$catalog_card_release")
    internal lateinit var scrollHelper: ScrollHelper

    @set:Inject
    @set:JvmName("setTooltipInterface\$catalog_card_release")
    internal lateinit var tooltipInterface: TooltipInterface

    @set:Inject
    @set:JvmName("setImageSelectorHelper\$catalog_card_release")
    internal lateinit var imageSelectorHelper: ImageSelectorHelper

    /**
     * When null, images open one at a time as a nested screen through the router instead of in a
     * separate slider activity.
     */
    @set:Inject
    @set:JvmName("setViewerSliderIntentFactory\$catalog_card_release")
    internal var viewerSliderIntentFactory: ViewerSliderIntentFactory? = null

    /** Привязка разметки карточки; есть, пока есть view. */
    private var binding: CatalogCardLayoutNomenclatureBinding? = null

    /**
     * Registered in a field initializer, before the fragment is created, because the
     * activity-result API requires registration before the fragment starts.
     */
    private val selectImages = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A cancelled pick, meaning any result other than RESULT_OK, is dropped. Otherwise
        // imageSelectorHelper turns the returned intent into file paths for the view model.
        if (it.resultCode == Activity.RESULT_OK) viewModel.onSelectedImages(imageSelectorHelper.getSelectedImages(it.data))
    }

    override fun injectDi() {
        // requireArguments throws when no arguments were set, so this fragment must be created
        // through newInstance.
        val args = requireArguments()
        // Missing boolean keys read as false. The stock floor price is always off for this screen,
        // and the collapsed description is always DESCRIPTION_MAX_LINES lines long.
        CatalogCardSingletonComponent[requireContext()]
            .nomenclatureComponentBuilder()
            .fragment(this)
            .nomIdentifier(args.getParcelable(NOM_IDENTIFIER_KEY))
            .nomenclatureParentUUID(args.getSerializable(PARENT_UUID_KEY) as? UUID)
            .prefilledFields(args.getParcelable(PREFILLED_FIELDS_KEY))
            .displayReports(args.getBoolean(DISPLAY_REPORTS_KEY))
            .editModeActive(args.getBoolean(EDIT_MODE_KEY))
            .closeAfterSave(args.getBoolean(CLOSE_AFTER_SAVE_KEY))
            .showStockFloorPrice(false)
            .restrictTransitionToCodes(args.getBoolean(RESTRICT_CODES_KEY))
            .descriptionMaxLines(DESCRIPTION_MAX_LINES)
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.catalog_card_fragment_nomenclature, container, false).also {
            // The outer layout provides the progress view and the body container. The card's own
            // binding is inflated into that container and kept for onViewCreated and
            // onDestroyView.
            val nomBinding = CatalogCardLayoutNomenclatureBinding.inflate(inflater, it.findViewById(R.id.catalog_card_container_body), true)
            binding = nomBinding
            // Своя разметка шапки встраивается вместо стандартной.
            requireArguments().getInt(ACTION_BAR_ID_KEY).takeIf { id -> id != 0 }?.let { layoutId ->
                (nomBinding.catalogCardToolbar as ViewGroup).run {
                    // Reached only for a non-zero layout id. A null nomenclatureActionBarId stores
                    // no int, so getInt returns 0 and the standard toolbar stays.
                    removeAllViews()
                    inflater.inflate(layoutId, this, true)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is set in onCreateView and cleared in onDestroyView, so it is not null between
        // those two calls.
        val nomBinding = binding!!
        nomBinding.lifecycleOwner = viewLifecycleOwner
        // Layout expressions read the view model's view state directly and follow the view
        // lifecycle set just above.
        nomBinding.viewModel = viewModel.nomenclatureViewState
        // The gallery binding is nullable; when the gallery view is missing, no image click
        // handlers are attached.
        nomBinding.catalogCardImagesGallery?.setOnClickImageListener(viewModel::onClickImage)
        nomBinding.catalogCardImagesGallery?.setOnLongClickImageListener { viewModel.onDeleteImage(ImageInfo(it)) }
        // Both result listeners are tied to the view lifecycle. Results from the type and category
        // screens are read by value type, not by key, and anything of another type is ignored.
        childFragmentManager.setFragmentResultListener(NOMENCLATURE_TYPE_REQUEST_KEY, viewLifecycleOwner) { _, result ->
            result.value<NomenclatureTypeResult>()?.let(viewModel::onNomenclatureTypeChange)
        }
        childFragmentManager.setFragmentResultListener(NOMENCLATURE_CATEGORY_REQUEST_KEY, viewLifecycleOwner) { _, result ->
            result.value<CategoryResult>()?.let(viewModel::onNomenclatureCategoryChange)
        }
        // Null navigation values are skipped.
        viewModel.navigation.observe(viewLifecycleOwner) { it?.let(::onNavigationEvent) }
        // Null, empty or blank messages show nothing; any other message opens the error dialog.
        viewModel.toastMsg.observe(viewLifecycleOwner) { message ->
            message?.getString(requireContext())?.takeIf(String::isNotBlank)?.let(::showError)
        }
        // The info dialog gets one default-action button. A null title or cause is passed on as
        // null text.
        viewModel.alertDialogInfo.observe(viewLifecycleOwner) { (style, title, cause) ->
            showConfirmationDialog(ALERT_DIALOG_INFO_TAG, title?.getString(requireContext()), cause?.getString(requireContext()), style) {
                listOf(getButtonModelWithDefaultAction())
            }
        }
        viewModel.progress.observe(viewLifecycleOwner) {
            // Any value other than true, including null, hides the progress view.
            ViewCompat.requireViewById<View>(view, R.id.catalog_card_progress).visible(it == true)
        }
        // savedInstanceState is null on first creation; the view model restores its state only
        // after all observers above are attached.
        viewModel.onViewStateRestored(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its state into outState only while the fragment is attached.
        if (isAdded) viewModel.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // A missing key means true, which matches newInstance's default.
        if (requireArguments().getBoolean(MODIFY_SCROLL_STATE_KEY, true)) {
            scrollHelper.sendFakeScrollEvent(ScrollEvent.SCROLL_DOWN_FAKE)
        }
    }

    override fun onDestroyView() {
        // Unbinding detaches the layout from the view state before the reference is dropped, so
        // nothing is bound to a destroyed view.
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // Any nested screen the router closes resets reportsIsOpen, whichever screen it was.
        val nestedClosed = router.onBackPressed()
        if (nestedClosed) viewModel.nomenclatureViewState.reportsIsOpen.set(false)
        // The view model is asked only when no nested screen was closed, and its answer decides
        // whether the back press is consumed.
        return nestedClosed || viewModel.onBackPressed()
    }

    override fun consumeBarcode(barcode: String?) {
        // Barcodes that arrive while there is no view are dropped.
        if (view != null) viewModel.onBarcodeEvent(barcode)
    }

    override fun onContentAction(actionId: String, bundle: Bundle?) {
        // CANCEL_ACTION and any unknown id match no branch and trigger nothing here.
        when (actionId) {
            SAVE_ACTION -> viewModel.onClickSaveAndClose()
            DECLINE_SAVE_ACTION -> viewModel.onClickClosedWithoutSave()
            REMOVE_ACTION -> viewModel.onClickRemoveConfirmed()
        }
    }

    private fun onNavigationEvent(event: ModuleNavigationEvent) {
        when (event) {
            // With no activity, the event is dropped.
            ModuleNavigationEvent.BackPress -> activity?.onBackPressedDispatcher?.onBackPressed()
            ModuleNavigationEvent.AlertDialogSaveChanges ->
                showConfirmationDialog(
                    SAVE_DIALOG_TAG,
                    getString(ru.gardetra.sbis.catalog_common.R.string.catalog_common_save_changes_title),
                    getString(ru.gardetra.sbis.catalog_common.R.string.catalog_common_save_changes_subtitle)
                ) {
                    // The ids copied onto these buttons are the ones onContentAction later
                    // receives.
                    listOf(
                        getButtonModelWithDefaultAction(R.string.catalog_card_btn_save).copy(id = SAVE_ACTION),
                        getButtonModelWithDefaultAction(R.string.catalog_card_btn_dont_save, false).copy(id = DECLINE_SAVE_ACTION)
                    )
                }
            ModuleNavigationEvent.AlertDialogRemove ->
                showConfirmationDialog(
                    REMOVE_DIALOG_TAG,
                    getString(R.string.catalog_card_remove_nomenclature_question),
                    style = ConfirmationDialogStyle.ERROR
                ) {
                    // Only the remove button maps to an action; the cancel id falls through in
                    // onContentAction.
                    listOf(
                        getButtonModelWithDefaultAction(R.string.catalog_card_menu_remove).copy(id = REMOVE_ACTION),
                        getButtonModelWithDefaultAction(android.R.string.cancel, false).copy(id = CANCEL_ACTION)
                    )
                }
            // The keyboard is hidden after a save whether it succeeded or failed.
            ModuleNavigationEvent.AfterSuccessSaveChanges, ModuleNavigationEvent.FailureSaveChanges ->
                view?.let(KeyboardUtils::hideKeyboard)
            // The picker's result comes back through selectImages.
            ModuleNavigationEvent.ShowAddImagesDialog -> selectImages.launch(imageSelectorHelper.createSelectImagesIntent())
            ModuleNavigationEvent.ShowNomType -> router.showNomenclatureTypeChoice()
            ModuleNavigationEvent.ShowChoiceNomenclatureCategory -> router.showNomenclatureCategoryChoice()
            // These close the current nested screen through the same path as the system back
            // button. So reportsIsOpen is reset, and if nothing was nested, the view model's own
            // back handling runs.
            ModuleNavigationEvent.CloseNomType, ModuleNavigationEvent.CloseNomenclatureCategoryScreen,
            ModuleNavigationEvent.HideReports -> onBackPressed()
            is ModuleNavigationEvent.ShowReports -> {
                // The balance is included only when an embedding provider exists here and
                // checkBalanceRights returns true.
                router.showReports(event.nomenclatureId, embeddingFragmentProvider?.checkBalanceRights() == true)
                viewModel.nomenclatureViewState.reportsIsOpen.set(true)
            }
            is ModuleNavigationEvent.ShowOptionMenu -> showOptionMenu(event)
            is ModuleNavigationEvent.ShowCodes -> router.showCodes(event.codesModel, event.changeMode, event.nomName)
            is ModuleNavigationEvent.ShowUnits -> router.showUnits(event.initParams)
            is ModuleNavigationEvent.ShowBalance -> router.showBalance(event.nom)
            is ModuleNavigationEvent.ShowImageViewer -> showImages(event)
            is ModuleNavigationEvent.ShowChoiceVatRate -> router.showVatRateChoice(event, VatRateChangeHandler(viewModel))
            is ModuleNavigationEvent.ShowMarkedProductionGroup ->
                router.showMarkedProductionGroupChoice(event.current, MarkedProductionGroupSelectedHandler(viewModel))
            is ModuleNavigationEvent.ShowMarkedProductionType ->
                router.showMarkedProductionTypeChoice(event.current, event.group, MarkedProductionTypeSelectedHandler(viewModel))
            is ModuleNavigationEvent.ShowTooltip -> view?.findViewById<View>(event.res)?.let {
                // If the view for event.res is not found, no tooltip is shown.
                tooltipInterface.showTooltip(
                    this,
                    it,
                    event.text.getString(requireContext()),
                    0,
                    TooltipState.ERROR,
                    event.position,
                    TooltipPointerPosition.START
                )
            }
        }
    }

    /** Значение типа [T] из результата экрана. */
    @Suppress("DEPRECATION")
    private inline fun <reified T> Bundle.value(): T? = keySet().firstNotNullOfOrNull { get(it) as? T }

    /**
     * Tapping position i picks event.menuItems[i], the same list that produced the labels, so
     * labels and items stay aligned.
     */
    private fun showOptionMenu(event: ModuleNavigationEvent.ShowOptionMenu) {
        AlertDialog.Builder(requireContext())
            .setItems(event.menuItems.map { getString(it.title) }.toTypedArray()) { _, which ->
                viewModel.onClickOptionMenu(event.menuItems[which])
            }
            .show()
    }

    private fun showImages(event: ModuleNavigationEvent.ShowImageViewer) {
        // Images without a full URL are left out of the viewer.
        val urls = event.images.mapNotNull { it.fullUrl }
        // The index is recomputed among the images that have URLs. For example, with images [a, b
        // without URL, c] and selectedIndex 2, urls is [a, c] and index is 1, which points at c.
        val index = event.images.take(event.selectedIndex).count { it.fullUrl != null }
        val factory = viewerSliderIntentFactory
        if (factory != null) {
            val args = ViewerSliderArgs(urls.map { ImageViewerArgs(ImageUri(it)) }, index)
            startActivity(factory.createViewerSliderIntent(requireContext(), args))
        } else {
            // If no image at or after the selected position has a URL, index equals urls.size and
            // nothing opens.
            urls.getOrNull(index)?.let(router::showImage)
        }
    }

    private fun showError(message: String) {
        // ErrorDialogButtons supplies the single default-action button.
        showConfirmationDialog(ERROR_DIALOG_TAG, message, style = ConfirmationDialogStyle.ERROR, actionModelCreator = ErrorDialogButtons)
    }

    companion object {
        /**
         * Argument keys are written by newInstance and read in injectDi, onCreateView and
         * onResume.
         */
        private const val NOM_IDENTIFIER_KEY = "NOM_IDENTIFIER_KEY"
        private const val DISPLAY_REPORTS_KEY = "DISPLAY_REPORTS_KEY"
        private const val EDIT_MODE_KEY = "EDIT_MODE_KEY"
        private const val CLOSE_AFTER_SAVE_KEY = "CLOSE_AFTER_SAVE_KEY"
        private const val PARENT_UUID_KEY = "PARENT_UUID_KEY"
        private const val PREFILLED_FIELDS_KEY = "PREFILLED_FIELDS_KEY"
        private const val RESTRICT_CODES_KEY = "RESTRICT_CODES_KEY"
        private const val MODIFY_SCROLL_STATE_KEY = "MODIFY_SCROLL_STATE_KEY"
        private const val ACTION_BAR_ID_KEY = "ACTION_BAR_ID_KEY"

        /**
         * Dialog tags are passed to showConfirmationDialog, one per kind of dialog.
         */
        private const val SAVE_DIALOG_TAG = "SAVE_DIALOG_TAG"
        private const val REMOVE_DIALOG_TAG = "REMOVE_DIALOG_TAG"
        private const val ERROR_DIALOG_TAG = "ERROR_DIALOG_TAG"
        private const val ALERT_DIALOG_INFO_TAG = "ALERT_DIALOG_INFO_TAG"
        /**
         * Button ids echoed back into onContentAction.
         */
        private const val SAVE_ACTION = "SAVE_ACTION"
        private const val DECLINE_SAVE_ACTION = "DECLINE_SAVE_ACTION"
        private const val REMOVE_ACTION = "REMOVE_ACTION"
        private const val CANCEL_ACTION = "CANCEL_ACTION"

        /** Строк описания в свёрнутом виде. */
        private const val DESCRIPTION_MAX_LINES = 5

        /**
         * Экран карточки номенклатуры [nomIdentifier]; без идентификатора - создание номенклатуры в папке
         * [parentNomUUID] с полями [prefilledFields].
         *
         * @param needModifyScrollState сообщать о прокрутке при показе экрана
         * @param nomenclatureActionBarId разметка шапки, null - стандартная
         */
        fun newInstance(
            nomIdentifier: NomenclatureIdentifier?,
            displayReports: Boolean,
            editModeActive: Boolean,
            closeAfterSave: Boolean,
            parentNomUUID: UUID?,
            prefilledFields: CatalogCardFeature.PrefilledFields?,
            restrictTransitionToCodes: Boolean,
            needModifyScrollState: Boolean = true,
            nomenclatureActionBarId: Int? = null
        ) = NomenclatureFragment().apply {
            // Null values are stored as well. The identifier and prefilled fields are read back
            // with getParcelable and the parent UUID with getSerializable, so those are the types
            // they must have.
            arguments = bundleOf(
                NOM_IDENTIFIER_KEY to nomIdentifier,
                DISPLAY_REPORTS_KEY to displayReports,
                EDIT_MODE_KEY to editModeActive,
                CLOSE_AFTER_SAVE_KEY to closeAfterSave,
                PARENT_UUID_KEY to parentNomUUID,
                PREFILLED_FIELDS_KEY to prefilledFields,
                RESTRICT_CODES_KEY to restrictTransitionToCodes,
                MODIFY_SCROLL_STATE_KEY to needModifyScrollState,
                ACTION_BAR_ID_KEY to nomenclatureActionBarId
            )
        }
    }
}
