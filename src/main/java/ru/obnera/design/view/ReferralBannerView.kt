/*
 * Builds a vertical referral program banner in code: a title, a description, a count text and a
 * button, stacked full width in that order. setData picks the description and button texts by
 * whether the company reports the user as a program member. It shows the count text only for
 * members. Click handlers for the button and the count text come from callers through the two
 * setters.
 */
package ru.obnera.design.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import ru.gardetra.sbis.design.utils.extentions.setTopMargin
import ru.obnera.design.R
import ru.obnera.models.model.referral.CompanyBonusExists
import ru.obnera.models.model.referral.CompanyBonusInfo

/**
 * Плашка реферальной программы компании: заголовок, пояснение для участника или нет, кнопка
 * программы и блок с бонусами за приглашённых.
 */
class ReferralBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context).apply { textSize = TITLE_TEXT_SIZE_SP }
    private val descriptionView = TextView(context)
    private val countContainer = TextView(context).apply { setText(R.string.obnera_design_referral_banner_count) }
    private val referralButton = Button(context)

    /** Фон плашки. */
    val backgroundView: View get() = this

    /**
     * Padding is 12 dp on the sides and bottom and none on top, converted with rounding by
     * SabyClientsViewUtils.getDp; the title's top margin is set separately by setTitleTopMargin.
     */
    init {
        orientation = VERTICAL
        val padding = SabyClientsViewUtils.getDp(PADDING_DP)
        setPadding(padding, 0, padding, padding)
        listOf(titleView, descriptionView, countContainer, referralButton).forEach {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    /** Показать программу [info]: участнику - приглашение друзей и его бонусы, остальным - вступление. */
    fun setData(info: CompanyBonusInfo) {
        // Any bonusExists value other than REFERRAL_PROGRAM_MEMBER counts as not a member, giving
        // the join button text, the non-member description and a GONE count text.
        val isMember = info.bonusExists == CompanyBonusExists.REFERRAL_PROGRAM_MEMBER
        titleView.setText(R.string.obnera_design_referral_banner_title)
        descriptionView.setText(
            if (isMember) R.string.obnera_design_referral_banner_member_description
            else R.string.obnera_design_referral_banner_description
        )
        referralButton.setText(
            if (isMember) R.string.obnera_design_referral_banner_invite else R.string.obnera_design_referral_banner_join
        )
        countContainer.visibility = if (isMember) VISIBLE else GONE
    }

    /** Отступ заголовка сверху, px. */
    fun setTitleTopMargin(margin: Int) = titleView.setTopMargin(margin)

    fun setOnReferralButtonClick(action: () -> Unit) = referralButton.setOnClickListener { action() }

    fun setOnCountContainerClick(action: () -> Unit) = countContainer.setOnClickListener { action() }

    private companion object {
        const val TITLE_TEXT_SIZE_SP = 18f
        const val PADDING_DP = 12
    }
}
