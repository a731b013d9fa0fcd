/*
 * Shows the full details of one loyalty card and forwards every user action to the presenter.
 * Rendering is driven by the view model's card and bonusInfo streams. Each card emission updates
 * the card panel, photos, balance, wallet button and referral banner again. The companies block
 * and the bonus-card list are built only once per view, and boolean flags guard this. Those flags,
 * the binding and the lazily created bonuses container are all reset in onDestroyView, so a
 * recreated view builds them again. The router is attached to the presenter's proxy only between
 * onStart and onStop.
 */
package ru.gardetra.sbis.showcase.discount_card_details.presentation.view

import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.FileProvider
import androidx.core.view.allViews
import java.io.File
import ru.obnera.declaration.feature.discount_card_details.ui.DiscountCardDetailsParams
import ru.obnera.design.view.SabyClientsViewUtils
import ru.obnera.design.view.bonus.BonusCardView
import ru.obnera.design.view.bonus.BonusCardViewModel
import ru.obnera.design.view.bonus.toCumulativeGift
import ru.obnera.design.view.bonus.toDiscountOrBonus
import ru.obnera.design.view.bonus.toDiscountOrBonusIfHasThresholds
import ru.obnera.design.view.bonus.toGift
import ru.obnera.design.view.companies_block.CompaniesBlockView
import ru.obnera.design.view.discount_card_panel_view.DiscountCardPanelView
import ru.obnera.models.model.discountcard.ApplyableCompany
import ru.obnera.models.model.discountcard.CardInfo
import ru.obnera.models.model.discountcard.CardType
import ru.obnera.models.model.discountcard.LoyaltyType
import ru.obnera.models.model.discountcard.isNotStub
import ru.obnera.models.model.referral.CompanyBonusExists
import ru.obnera.models.model.referral.CompanyBonusInfo
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.fragment.StatusBarColorKeeper
import ru.gardetra.sbis.common.util.formatFloor
import ru.gardetra.sbis.design.util.IconHelper
import ru.gardetra.sbis.design.utils.extentions.setHorizontalMargin
import ru.gardetra.sbis.design.utils.extentions.setTopMargin
import ru.gardetra.sbis.design.utils.insets.DefaultViewInsetDelegate
import ru.gardetra.sbis.design.utils.insets.DefaultViewInsetDelegateImpl
import ru.gardetra.sbis.design.utils.insets.DefaultViewInsetDelegateParams
import ru.gardetra.sbis.design.utils.insets.IndentType
import ru.gardetra.sbis.design.utils.insets.Position
import ru.gardetra.sbis.design.utils.insets.ViewToAddInset
import ru.gardetra.sbis.design.view_ext.round_corner.setRoundedOutlineProvider
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation
import ru.gardetra.sbis.mvp.presenter.BasePresenterFragment
import ru.gardetra.sbis.showcase.discount_card_details.DiscountCardDetailsPlugin
import ru.gardetra.sbis.showcase.discount_card_details.R
import ru.gardetra.sbis.showcase.discount_card_details.contract.internal.DiscountCardDetailsViewContract
import ru.gardetra.sbis.showcase.discount_card_details.databinding.DiscountCardDetailsFragmentBinding
import ru.gardetra.sbis.showcase.discount_card_details.di.view.DaggerDiscountCardDetailsViewComponent
import ru.gardetra.sbis.showcase.discount_card_details.di.view.DiscountCardDetailsViewComponent
import ru.gardetra.sbis.showcase.discount_card_details.presentation.viewmodel.DiscountCardDetailsViewModel
import ru.gardetra.sbis.viper.helper.getViewModel
import ru.gardetra.showcase.appcommon.helper.BrightnessValueChangeHelper
import ru.gardetra.showcase.appcommon.helper.CaptureHelper
import ru.gardetra.showcase.appcommon.helper.observeNotNull

/**
 * Диалоговое окно c детальной информацией о карте лояльности.
 */
class DiscountCardDetailsFragment :
    BasePresenterFragment<DiscountCardDetailsViewContract.View, DiscountCardDetailsViewContract.Presenter>(),
    DiscountCardDetailsViewContract.View, BrightnessValueChangeHelper,
    DefaultViewInsetDelegate by DefaultViewInsetDelegateImpl(), StatusBarColorKeeper {
    /**
     *  Компонент экрана [DiscountCardDetailsViewComponent].
     */
    private val component: DiscountCardDetailsViewComponent by lazy {
        // Built on first access, which is inject(). It needs arguments made by newInstance: if the
        // params parcelable is missing under the key, the !! throws.
        DaggerDiscountCardDetailsViewComponent
            .builder()
            .component(DiscountCardDetailsPlugin.singletonComponent)
            .viewModel(getViewModel<DiscountCardDetailsViewModel>())
            .androidComponent(this)
            .params(
                requireArguments().getParcelableUniversally(
                    DISCOUNT_CARD_DETAILS_PARAMS_KEY,
                    DiscountCardDetailsParams::class.java
                )!!
            )
            .build()
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: DiscountCardDetailsFragmentBinding? = null
    /**
     * Throws a NullPointerException if used outside the view lifecycle, for example from a late
     * callback after onDestroyView.
     */
    private val binding get() = _binding!!

    // UI
    private val contentContainer get() = binding.discountCardDetailsContentContainer
    private val bonusesView get() = binding.discountCardDetailsBonusesValueContainer
    private val pinIcon get() = binding.discountCardDetailsPinIcon
    private val editIcon get() = binding.discountCardDetailsEditIcon
    private val photoPreview get() = binding.discountCardDetailsPhotoPreviewLayout
    private val walletButtonBinding get() = binding.discountCardDetailsAddToWallet
    override val fullBrightnessEnabled: Boolean = true
    /**
     * The dynamically created bonuses container is laid out below the referral banner inside the
     * RelativeLayout content container.
     */
    private val previousViewId = R.id.discount_card_details_referral_banner
    /**
     * The last company loaded so far, or null before any company has been loaded.
     */
    override val anchorModel: ApplyableCompany?
        get() = companiesLoad.lastOrNull()
    /**
     * Total company count reported by the last card emission; setCompaniesBlock subtracts the
     * loaded count from it to get the remaining count.
     */
    private var companiesCount: Int = 0
    // Список загруженных компаний
    override var companiesLoad: List<ApplyableCompany> = listOf()

    /**
     * Card emissions can repeat, so these flags stop the bonus cards and the companies block from
     * being added a second time to the same view.
     */
    private var bonusCardListInitialized: Boolean = false
    private var companiesBlockViewInitialized: Boolean = false

    // Контейнер бонусов
    private var _bonusesContainer: LinearLayout? = null
    /**
     * Created on first access, added to contentContainer and cached. Nulling the cache in
     * onDestroyView makes the next view get a fresh container instead of one attached to the old
     * hierarchy.
     */
    private val bonusesContainer: LinearLayout
        get() = _bonusesContainer ?: LinearLayout(context).apply {

            id = R.id.discount_card_details_bonuses_container_id

            layoutParams = RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.BELOW, previousViewId)
            }
            orientation = LinearLayout.VERTICAL
            // The view is attached here, before the also block caches it, so every cached
            // container is already part of contentContainer.
            contentContainer.addView(this)
        }.also { _bonusesContainer = it }

    override fun inject() {
        component.inject(this)
    }

    override fun createPresenter(): DiscountCardDetailsViewContract.Presenter = component.presenter

    override fun getPresenterView(): DiscountCardDetailsViewContract.View = this

    override fun getDirectoryForDiscountCardCaptures(): String =
        CaptureHelper.getDirectoryForDiscountCardCaptures(requireContext())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DiscountCardDetailsFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        // Drops focus from whatever view held it in the host activity when this screen opens.
        activity?.currentFocus?.clearFocus()
        binding.discountCardDetailsCardPanel.roundRadius = DiscountCardPanelView.RoundRadius.BOTTOM
        setOnClickListeners()

        return binding.root
    }

    /**
     * The flags are reset together with the container so the dynamic views are rebuilt when the
     * view is recreated; companiesLoad is kept, but createCompaniesBlockView overwrites it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _bonusesContainer = null
        bonusCardListInitialized = false
        companiesBlockViewInitialized = false
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the root gets the top inset, as padding.
        initInsetListener(
            params = DefaultViewInsetDelegateParams(
                listOf(
                    ViewToAddInset(
                        binding.root,
                        listOf(IndentType.PADDING to Position.TOP)
                    )
                )
            )
        )

        // observeNotNull skips null values, so the screen renders only once a card is available;
        // each later emission renders the card again.
        component.viewModel.card.observeNotNull(viewLifecycleOwner) { card ->
            setCardInfo(card)
            this.companiesCount = card.companiesCount
        }

        component.viewModel.bonusInfo.observeNotNull(viewLifecycleOwner) { bonusInfo ->
            setBonusInfo(bonusInfo)
        }
    }

    /**
     * The presenter can navigate only while the fragment is started; before that and after onStop
     * the proxy has no router.
     */
    override fun onStart() {
        super.onStart()
        presenter.routerProxy.setRouter(component.router)
    }

    /**
     * Returning true consumes the back press; closing is left to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onCloseIconClick()
        return true
    }

    override fun onStop() {
        // The router is detached before super.onStop so no navigation reaches a stopping fragment.
        presenter.routerProxy.setRouter(null)
        super.onStop()
    }

    /**
     * Показать полную детализацию карты лояльности.
     */
    private fun setCardInfo(card: CardInfo) {
        binding.discountCardDetailsCardPanel.cardInfo = card

        // The icon glyph follows the pin state on every emission.
        pinIcon.text = IconHelper.getIcon(if (card.isPinned) "Pin" else "PinNull")
        editIcon.visibility = if (card.isOnlineCard) View.GONE else View.VISIBLE
        // The preview block is shown only for CUSTOM cards, although setImages also fills the
        // photos for other offline non-template cards.
        photoPreview.root.visibility = if (card.cardType == CardType.CUSTOM) View.VISIBLE else View.GONE
        setImages(card)
        setBonuses(card)
        initAddToWalletButton(card)
        // Заполняем блок компаний
        if (card.companies.size > 1 && !companiesBlockViewInitialized) {
            // A single company gets no block; the size must be at least 2.
            createCompaniesBlockView(card)
        }

        // Заполняем список бонусных карт
        if (card.isFullyDetailed && !bonusCardListInitialized) {
            // The bonus list waits for a fully detailed card, so an early partial emission adds no
            // cards.
            initBonusCardList(card)
        }

        // Нижний отступ панели карты, если под ней показаны фото или кнопка кошелька
        binding.discountCardDetailsCardPanel.setPadding(
            Rect(
                0,
                0,
                0,
                if (photoPreview.root.visibility == View.VISIBLE || walletButtonBinding.root.visibility == View.VISIBLE)
                    SabyClientsViewUtils.getDp(4) else 0
            )
        )

    }

    /**
     * Показать фото-превью на лицевой и обратной сторонах карты лояльности.
     */
    private fun setImages(card: CardInfo) {
        with(photoPreview) {
            val frontPhotoView = discountCardDetailsFrontPhoto
            val backPhotoView = discountCardDetailsBackPhoto
            // Online cards and template cards keep whatever the photo views already show.
            if (!card.isOnlineCard && card.cardType != CardType.SIMPLE_WITH_TEMPLATE) {
                // Image bytes held in the card are decoded locally; the URL is used only when the
                // byte array is empty.
                if (card.frontImage.bin.isNotEmpty()) {
                    val bitmap =
                        BitmapFactory.decodeByteArray(
                            card.frontImage.bin,
                            0,
                            card.frontImage.bin.size
                        )
                    frontPhotoView.setImageBitmap(bitmap)
                } else {
                    frontPhotoView.setImageUrl(card.frontImage.url)
                }
                if (card.backImage.bin.isNotEmpty()) {
                    val bitmap =
                        BitmapFactory.decodeByteArray(
                            card.backImage.bin,
                            0,
                            card.backImage.bin.size
                        )
                    backPhotoView.setImageBitmap(bitmap)
                } else {
                    backPhotoView.setImageUrl(card.backImage.url)
                }
                // The edit icon is always hidden here. The delete icon appears only for a real
                // image, and a stub image switches the view to its empty state.
                card.frontImage.isNotStub().let {
                    frontPhotoView.setEditableIconVisible(false)
                    frontPhotoView.setDeleteIconVisible(it)
                    if (!it) {
                        frontPhotoView.setEmptyViewVisible()
                    }
                }
                card.backImage.isNotStub().let {
                    backPhotoView.setEditableIconVisible(false)
                    backPhotoView.setDeleteIconVisible(it)
                    if (!it) {
                        backPhotoView.setEmptyViewVisible()
                    }
                }
            }
        }
    }

    /**
     * Установить доступную сумму бонусов.
     */
    private fun setBonuses(card: CardInfo) {
        // Отображение изначального вида блока бонусов
        val isVisible = card.availableBalance != 0L
        // A zero balance hides the block, but the formatted value is still set.
        bonusesView.visibility = if (isVisible) View.VISIBLE else View.GONE
        bonusesView.setData(card.availableBalance.formatFloor())
    }

    /**
     * Показать плашку реферальной программы.
     *
     * @param bonusInfo данные реферальной программы.
     */
    private fun setBonusInfo(bonusInfo: CompanyBonusInfo) {
        // Both conditions are needed: a company with a referral program shows the banner only when
        // the card holder is a program member.
        val isMember = bonusInfo.hasReferralProgram &&
                bonusInfo.bonusExists == CompanyBonusExists.REFERRAL_PROGRAM_MEMBER
        binding.discountCardDetailsReferralBanner.visibility =
            if (isMember) View.VISIBLE else View.GONE
        if (isMember) {
            // The banner is filled with data only when it is shown.
            binding.discountCardDetailsReferralBanner.setData(bonusInfo)
        }
    }

    /**
     * Инициализировать кнопку добавления в кошелёк.
     */
    private fun initAddToWalletButton(card: CardInfo) {
        // Each card emission replaces the click listener with one that captures the same
        // presenter.
        walletButtonBinding.root.apply {
            visibility = if (card.canBeAddedToWallet) View.VISIBLE else View.GONE
            setOnClickListener {
                // The progress indicator is shown before the presenter call and stays until
                // setAddToWalletButtonProgressEnabled(false) is called.
                setAddToWalletButtonProgressEnabled(true)
                presenter.onAddToWalletClick()
            }
        }
    }

    /**
     * Установить состояние загрузки кнопки "добавить в кошелек"
     *
     * @param enabled Состояние загрузки.
     */
    override fun setAddToWalletButtonProgressEnabled(enabled: Boolean) {
        // Progress and the image plus text are mutually exclusive: enabled shows only the spinner,
        // disabled shows only the image and text.
        walletButtonBinding.sabyClientsDesignAddToWalletProgress.visibility =
            if (enabled) View.VISIBLE else View.GONE
        walletButtonBinding.sabyClientsDesignAddToWalletImage.visibility =
            if (enabled) View.GONE else View.VISIBLE
        walletButtonBinding.sabyClientsDesignAddToWalletText.visibility =
            if (enabled) View.GONE else View.VISIBLE
    }

    override fun setCompaniesBlock(companies: ArrayList<ApplyableCompany>) {
        // Pages are appended. For example, with companiesCount 10, a first page of 3 and a new
        // page of 3, six companies are loaded and remainingCount is 4.
        companiesLoad = companiesLoad + companies

        // Сколько компаний ещё осталось загрузить
        val remainingCount = companiesCount - companiesLoad.size

        // allViews walks descendants too, so this finds the block even though it sits inside the
        // bonuses container. If no block exists, the list still grows but nothing is redrawn.
        val companiesBlock: CompaniesBlockView? =
            contentContainer.allViews.firstOrNull { it is CompaniesBlockView }
                    as? CompaniesBlockView
        // Передаем в блок новый список
        if (companiesBlock != null) {
            companiesBlock.setData(
                companiesLoad,
                remainingCount,
                presenter::onCompanyClick,
                presenter::onLoadMoreCompaniesClick
            )
        }
    }

    /**
     * The dialogCode comes back as the requestCode in onYes, which decides which image to delete.
     */
    override fun showConfirmationDialog(dialogCode: Int) {
        val string = getString(R.string.discount_card_delete_image_alert_dialog_message)
        PopupConfirmation.newMessageInstance(dialogCode, string)
            .requestTitle(getString(R.string.discount_card_delete_image_alert_dialog_title))
            .requestPositiveButton(
                getString(R.string.discount_card_delete_image_alert_dialog_ok_label)
            ).requestNegativeButton(
                getString(R.string.discount_card_delete_image_alert_dialog_cancel_label)
            )
            .setEventProcessingRequired(true)
            .show(childFragmentManager, PopupConfirmation::class.java.simpleName)
    }

    private fun setOnClickListeners() {
        // A tap on the content container, outside its clickable children, closes the screen like
        // the close icon.
        contentContainer.setOnClickListener { presenter.onCloseIconClick() }
        bonusesView.setOnClickListener { presenter.onBonusesClick() }
        binding.discountCardDetailsCardPanel.setOnTitleClickListener { presenter.onTitleClick() }
        pinIcon.setOnClickListener { presenter.onPinIconClick() }
        editIcon.setOnClickListener { presenter.onEditIconClick() }
        binding.discountCardDetailsCloseIcon.setOnClickListener { presenter.onCloseIconClick() }
        with(photoPreview) {
            with(discountCardDetailsFrontPhoto) {
                // Photo clicks are passed as function references; delete clicks go through lambdas
                // that take no arguments.
                setOnPhotoClickListener(presenter::onFrontImageClick)
                setOnDeleteIconClickListener { presenter.onDeleteFrontImageClick() }
            }
            with(discountCardDetailsBackPhoto) {
                setOnPhotoClickListener(presenter::onBackImageClick)
                setOnDeleteIconClickListener { presenter.onDeleteBackImageClick() }
            }
        }
        binding.discountCardDetailsReferralBanner.apply {
            setOnReferralButtonClick { presenter.onReferralButtonClick() }
            setOnCountContainerClick { presenter.onBonusesClick() }
        }
    }

    /**
     * Добавить карточку бонуса в контейнер бонусов.
     */
    private fun createCardView(viewModel: BonusCardViewModel) {
        // Each card is appended to the end of the bonuses container with 18dp side margins and a
        // 12dp top margin, so cards appear in the order of card.discounts.
        BonusCardView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val dp = SabyClientsViewUtils.getDp(18)
            setHorizontalMargin(dp, dp)
            setTopMargin(SabyClientsViewUtils.getDp(12))
            setData(viewModel)
            setOnClickListener {
                presenter.onCardClicked(viewModel)
            }
        }.let { bonusesContainer.addView(it) }
    }

    private fun initBonusCardList(card: CardInfo) {
        // The flag is set before the loop, so this runs once per view even if a card emission
        // repeats.
        bonusCardListInitialized = true


        // hasThresholds is true when threshold entries exist or a cumulative discount needs more
        // than one unit. For example, cumulative with requiredValue 5 and no thresholds gives
        // true, while requiredValue 1 gives false.
        card.discounts.forEach { discount ->
            val hasThresholds = (
                    !discount.thresholds.isEmpty() ||
                            (discount.isCumulative && discount.requiredValue > 1)
                    )

            createCardView(
                when (discount.loyaltyType to hasThresholds) {
                    LoyaltyType.GIFT to false -> {
                        // подарочная лояльность с 1 условием
                        discount.toGift()
                    }
                    LoyaltyType.GIFT to true -> {
                        // подарочная лояльность с несколькими порогами
                        discount.toCumulativeGift()
                    }
                    LoyaltyType.DISCOUNT to false, LoyaltyType.BONUS to false -> {
                        // скидочная или бонусная лояльность с 1 условием
                        discount.toDiscountOrBonus(resources)
                    }
                    LoyaltyType.DISCOUNT to true, LoyaltyType.BONUS to true -> {
                        // скидочная или бонусная лояльность с несколькими порогами
                        discount.toDiscountOrBonusIfHasThresholds(resources)
                    }
                    else -> {
                        // stub
                        BonusCardViewModel.Stub
                    }
                }
            )
        }
    }

    /**
     *  Инициализация списка компаний на детальном экране
     */
    private fun createCompaniesBlockView(card: CardInfo) {
        // The flag is set first so repeated card emissions do not add a second block.
        companiesBlockViewInitialized = true
        CompaniesBlockView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val dp = SabyClientsViewUtils.getDp(18)

            // Focusable and clickable so the block takes touches itself rather than letting them
            // fall to the content container, whose click closes the screen.
            isFocusable = true
            isFocusableInTouchMode = true
            isClickable = true
            setHorizontalMargin(dp, dp)
            setTopMargin(SabyClientsViewUtils.getDp(12))
            // Clips the block to rounded corners with a 10dp radius.
            setRoundedOutlineProvider(SabyClientsViewUtils.getDp(10))
            // Shows the first page and passes the unloaded rest. With companiesCount 7 it shows 3
            // companies and reports 4 remaining.
            setData(
                card.companies.take(FIRST_PAGE_COMPANIES_BLOK_SIZE),
                card.companiesCount - FIRST_PAGE_COMPANIES_BLOK_SIZE,
                presenter::onCompanyClick,
                presenter::onLoadMoreCompaniesClick
            )
        }.also {
            // companiesLoad is reset to exactly the shown page, so setCompaniesBlock appends later
            // pages after it and anchorModel points at its last item.
            companiesLoad = card.companies.take(FIRST_PAGE_COMPANIES_BLOK_SIZE)
            // The block goes into the bonuses container, so in a single setCardInfo call it lands
            // above the bonus cards added after it.
            bonusesContainer.addView(it)
        }
    }

    override fun isStatusBarLightMode(): Boolean = false

    /**
     * The authority must match a FileProvider declared in the manifest; otherwise getUriForFile
     * throws an IllegalArgumentException.
     */
    override fun getUriFromFile(file: File): String {
        return FileProvider.getUriForFile(requireContext(), "com.example.brand.fileprovider", file).toString()
    }

    override fun onYes(requestCode: Int, text: String?) {
        // Only the two image-deletion codes are handled; any other confirmation code is ignored.
        when (requestCode) {
            DISCOUNT_CARD_DELETE_FRONT_IMAGE_KEY -> {
                presenter.deleteImage(deleteFrontImage = true)
            }
            DISCOUNT_CARD_DELETE_BACK_IMAGE_KEY -> {
                presenter.deleteImage(deleteBackImage = true)
            }
        }
    }

    /**
     * The two delete codes are the request codes onYes recognises. FIRST_PAGE_COMPANIES_BLOK_SIZE
     * limits the first page of the companies block.
     */
    companion object {
        const val FIRST_PAGE_COMPANIES_BLOK_SIZE = 3
        const val DISCOUNT_CARD_DELETE_FRONT_IMAGE_KEY = 729654
        const val DISCOUNT_CARD_DELETE_BACK_IMAGE_KEY = 456589
        private const val DISCOUNT_CARD_DETAILS_PARAMS_KEY = "DISCOUNT_CARD_DETAILS_PARAMS_KEY"

        /**
         * Получить новый экземпляр класса [DiscountCardDetailsFragment].
         */
        fun newInstance(params: DiscountCardDetailsParams) = DiscountCardDetailsFragment().apply {
            // Stored under the same key that the component builder reads with
            // getParcelableUniversally.
            arguments = Bundle().apply {
                putParcelable(DISCOUNT_CARD_DETAILS_PARAMS_KEY, params)
            }
        }
    }
}
