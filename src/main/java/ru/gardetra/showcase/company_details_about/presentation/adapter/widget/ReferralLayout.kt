/*
 * Renders a company's loyalty block as a vertical rounded container holding up to two children: a
 * discount card with a QR code and a referral banner. Construction loads the company through the
 * delegated CompanyModelDelegate, then fetches its bonus info through commandWrapper, and decides
 * from both results which children to fill and show. Each emission of reloadAboutSubject repeats
 * this load, and the parent-null checks keep the same child views from being added twice. Clicks
 * go out through the subjects in params.clicks rather than being handled here.
 */
package ru.gardetra.showcase.company_details_about.presentation.adapter.widget

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.isVisible

import com.google.zxing.BarcodeFormat

import io.reactivex.disposables.Disposable

import ru.obnera.design.view.ReferralBannerView
import ru.obnera.design.view.SabyClientsViewUtils
import ru.obnera.design.view.disposeOnDestroy
import ru.obnera.models.model.Company
import ru.obnera.models.model.company_config.CompanyWidget
import ru.obnera.models.model.referral.CompanyBonusExists
import ru.obnera.models.model.referral.CompanyBonusInfo
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.formatFloor
import ru.gardetra.sbis.common.util.isNotNil
import ru.gardetra.sbis.design.utils.extentions.setTopMargin
import ru.gardetra.sbis.design.view_ext.barcode.setBarcodeImage
import ru.gardetra.sbis.design.view_ext.round_corner.setRoundedOutlineProvider
import ru.gardetra.sbis.statistic.StatisticService
import ru.gardetra.sbis.statistic.model.StatisticEvent
import ru.gardetra.showcase.company_details_about.CompanyDetailsAboutPlugin
import ru.gardetra.showcase.company_details_about.R
import ru.gardetra.showcase.company_details_about.databinding.CompanyDetailsAboutDiscountCardItemBinding
import timber.log.Timber

@SuppressLint("ViewConstructor")
internal class ReferralLayout(
        parent: ViewGroup,
        private val params: WidgetParams,
        private val widget: CompanyWidget
) : LinearLayout(parent.context), CompanyModelDelegate by CompanyModelDelegateImpl(params.companyUUid, params.getCompanyWrapper()) {

    /**
     * Inflated against the parent without attaching, so the layout params resolve; the root is
     * inserted into this layout only when the card is first shown.
     */
    private val binding by lazy {
        CompanyDetailsAboutDiscountCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    private val referralBannerView by lazy { ReferralBannerView(parent.context) }

    private var disposable: Disposable?

    init {
        // Registers disposer so that bonus-info requests still pending are disposed when the view
        // is destroyed.
        disposeOnDestroy(disposer)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        setRoundedOutlineProvider(SabyClientsViewUtils.getDp(16))

        // Only the first element of the returned pair is used; a null color leaves both children
        // with their own backgrounds.
        val backgroundColor = getWidgetBackgroundColor(widget.backgroundColor, false).first

        // The flag from the reload subject is forwarded to loadCompanyDetails, and every
        // successful load rebuilds both children from fresh bonus info.
        fun loadData(isOnlyRefreshNeeded: Boolean) {
            return loadCompanyDetails(isOnlyRefreshNeeded) { company ->
                loadReferralBanner(company, backgroundColor)
            }
        }

        loadData(false)
        // The reload subscription is registered separately from disposer, so clearing disposer
        // after a load does not stop later reloads.
        disposable = params.viewModel.reloadAboutSubject.subscribe { loadData(it) }
                .also { disposeOnDestroy(it) }
    }

    private fun loadReferralBanner(company: Company, backgroundColor: Int?) {
        val companyId = company.uuid
        // The user counts as a referee when the referral wrapper holds a referee UUID for this
        // company, and that flag is passed on to the bonus-info request.
        val isItRefereeMember = params.provider.referralCommandProvider.wrapper.getRefereeUuid(companyId).isNotNil()

        // On error the failure is only logged, and onEndOfWidgetLoading is not called.
        disposer += commandWrapper.getCompanyBonusInfo(companyId, isItRefereeMember).subscribe(
                { companyBonusInfo ->
                    val isDiscountCardShown = withDiscountCard(company)
                    if (isDiscountCardShown) {
                        binding.showDiscountCard(company.bonusesCount, companyBonusInfo.discountValue, backgroundColor)
                    }

                    val isReferralViewShown = withReferralView(companyBonusInfo)
                    if (isReferralViewShown) {
                        updateData(companyBonusInfo, backgroundColor)
                    }

                    // The banner is added only while it is shown, so this flag hides a previously
                    // added banner when a reload no longer needs it.
                    referralBannerView.isVisible = isReferralViewShown
                    disposer.clear()

                    // This runs only after both children have been updated, so the end of loading
                    // is signalled once the content is final.
                    onEndOfWidgetLoading(widget, params)
                },
                { error -> Timber.e(error) }
        )
    }

    /**
     * Отобразить дисконтную карту с бонусами, скидкой и QR-кодом пользователя.
     */
    private fun CompanyDetailsAboutDiscountCardItemBinding.showDiscountCard(
            bonusesCount: Int,
            discountInFederal: Int,
            backgroundColor: Int?
    ) {
        val userAccount = params.loginInterface.currentAccount
        val accountId = userAccount?.personId ?: ""
        val shouldShowBonusCount = bonusesCount > 0
        val hasExtraDiscount = discountInFederal > 0
        val upToTextPart = resources.getString(R.string.company_details_about_discount_card_item_extra_discount_up_to_text)

        // Если есть бонусы, то показываем бонусы в "крупном формате", в противном случае большой шрифт используется для значения скидки
        if (shouldShowBonusCount) {
            companyDetailsAboutDiscountCardItemBonusesValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, SabyClientsViewUtils.getDp(50f).toFloat())
            // Example: 120 bonuses with a discount of 10 gives a large "120", an extra-discount
            // line built as the extra-discount text plus the up-to text plus "10%", and a 12dp
            // description margin.
            companyDetailsAboutDiscountCardItemBonusesValue.text = bonusesCount.formatFloor()

        } else if (hasExtraDiscount) {
            // Example: 0 bonuses with a discount of 15 puts the up-to prefix at 30dp and "15%" at
            // 50dp in the main value, and the extra-discount line stays hidden.
            val discountPart = "$discountInFederal%"
            val discountString = SpannableString("$upToTextPart$discountPart")
            discountString.setSpan(AbsoluteSizeSpan(SabyClientsViewUtils.getDp(30)), 0, upToTextPart.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // The 50dp span starts right after the prefix, so it does not overlap the 30dp span.
            // The discount spans stay large because
            // SPAN_INCLUSIVE_INCLUSIVE also covers text inserted at its end.
            discountString.setSpan(AbsoluteSizeSpan(SabyClientsViewUtils.getDp(50)), upToTextPart.length, discountString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            companyDetailsAboutDiscountCardItemBonusesValue.text = discountString
        }

        // Скидка
        // Показываем скидку в случаях только, когда отображаем и бонусы и скидку
        companyDetailsAboutDiscountCardItemExtraDiscount.isVisible = shouldShowBonusCount && hasExtraDiscount
        // The text is always rebuilt, even while the line is hidden, so it matches the latest
        // discount value.
        companyDetailsAboutDiscountCardItemExtraDiscount.text = resources.getString(
                R.string.company_details_about_discount_card_item_extra_discount_text
        ) + upToTextPart +
                "$discountInFederal%"

        // Уменьшенный шрифт, когда нет ни бонусов, ни скидки
        if (!shouldShowBonusCount && !hasExtraDiscount) {
            // With both values at zero, only the size changes; the main value's text is not set in
            // this call.
            companyDetailsAboutDiscountCardItemBonusesValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, SabyClientsViewUtils.getDp(18f).toFloat())
        }

        // Иконка бонусов
        companyDetailsAboutDiscountCardItemBonusIcon.isVisible = shouldShowBonusCount

        // QR-код с идентификатором пользователя
        val qrCodeFormat = BarcodeFormat.QR_CODE
        // The square QR code encodes the account's personId, and an empty string is used when
        // there is no current account.
        companyDetailsAboutDiscountCardItemUserBarcode.setBarcodeImage(
                accountId,
                qrCodeFormat,
                SabyClientsViewUtils.getDp(QR_SIZE),
                SabyClientsViewUtils.getDp(QR_SIZE)
        )

        // Отступ описания
        val nearBonusesTextMargin = if (companyDetailsAboutDiscountCardItemExtraDiscount.isVisible) SabyClientsViewUtils.getDp(12) else 0
        // This reads the visibility set above, so those steps must run first.
        companyDetailsAboutDiscountCardItemDescription.setTopMargin(nearBonusesTextMargin)

        // Цвет фона
        if (backgroundColor != null) {
            this.root.setBackgroundColor(backgroundColor)
        }

        // Отправка статистики и обработка клика по карте
        this.root.setOnClickListener {
            // Each tap on the card reports the event built from the companion constants, then
            // emits the card's id to itemClicks.
            StatisticService.report(StatisticEvent(FUNCTIONAL, CONTEXT, ACTION))
            params.clicks.itemClicks.onNext(R.id.company_details_about_discount_card_id)
        }

        // Карта добавляется первой
        if (this.root.parent == null) {
            // Index 0 keeps the card above the banner, which is appended at the end.
            addView(this.root, 0)
        }
    }

    private fun updateData(companyBonusInfo: CompanyBonusInfo, backgroundColor: Int?) {
        referralBannerView.setData(companyBonusInfo)
        referralBannerView.setTitleTopMargin(SabyClientsViewUtils.getDp(12))

        val referralCLick = { type: ReferralButton ->
            params.clicks.referralClicks.onNext(type)
        }

        // Each button click wraps the current bonus info in a ReferralButton variant and sends it
        // to referralClicks.
        referralBannerView.setOnReferralButtonClick { referralCLick(ReferralButton.Referral(companyBonusInfo)) }
        referralBannerView.setOnCountContainerClick { referralCLick(ReferralButton.Count(companyBonusInfo)) }
        if (backgroundColor != null) {
            referralBannerView.backgroundView.setBackgroundColor(backgroundColor)
        }

        if (referralBannerView.parent == null) {
            addView(referralBannerView)
        }
    }

    /**
     * Нужно ли показывать компонент.
     */
    private fun withDiscountCard(company: Company): Boolean = CompanyDetailsAboutPlugin.customizationOptions.withDiscountCard &&
            (company.bonusesCount > 0 || company.discountCardsKeys.isNotEmpty())

    /**
     * When a member status is returned, the banner shows only if the company also reports a
     * referral program; any non-member always sees the banner, and the no-program status always
     * hides it.
     */
    private fun withReferralView(companyBonusInfo: CompanyBonusInfo): Boolean {
        return when (companyBonusInfo.bonusExists) {
            CompanyBonusExists.NO_REFERRAL_PROGRAM -> false
            CompanyBonusExists.NOT_REFERRAL_PROGRAM_MEMBER -> true
            CompanyBonusExists.REFERRAL_PROGRAM_MEMBER -> companyBonusInfo.hasReferralProgram
        }
    }

    companion object {
        /**
         * The size is in dp and is used for both the width and the height of the QR image.
         */
        private const val QR_SIZE = 118

        // Данные для статистики.
        private const val FUNCTIONAL = "Система лояльности"
        private const val CONTEXT = "Карточка заведения"
        private const val ACTION = "Открывали ДК"
    }
}
