package ru.obnera.design.view.companies_block

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import ru.obnera.design.R
import ru.obnera.models.model.discountcard.ApplyableCompany

/**
 * Блок компаний, где действует карта: компании и кнопка "ещё", пока загружены не все.
 */
class CompaniesBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /**
     * Показать компании [companies]; [remaining] - сколько ещё не загружено. Нажатие на компанию
     * передаётся в [onCompanyClick], на "ещё" - в [onLoadMoreClick].
     */
    fun setData(
        companies: List<ApplyableCompany>,
        remaining: Int,
        onCompanyClick: (ApplyableCompany) -> Unit,
        onLoadMoreClick: () -> Unit
    ) {
        removeAllViews()
        companies.forEach { company ->
            addView(TextView(context).apply {
                text = listOf(company.name, company.address).filter { it.isNotBlank() }.joinToString("\n")
                setOnClickListener { onCompanyClick(company) }
            })
        }
        if (remaining > 0) {
            addView(TextView(context).apply {
                text = resources.getString(R.string.obnera_design_companies_block_more, remaining)
                setOnClickListener { onLoadMoreClick() }
            })
        }
    }
}
