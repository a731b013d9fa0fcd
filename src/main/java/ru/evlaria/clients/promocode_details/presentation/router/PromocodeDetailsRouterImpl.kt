/*
 * Turns navigation requests into Android actions started from the screen fragment.
 */
package ru.evlaria.clients.promocode_details.presentation.router

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import java.util.UUID
import ru.evlaria.clients.promocode_details.contract.internal.PromocodeDetailsRouter
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsFragmentProvider
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy

/**
 * Переходы экрана промокода [fragment]: кошелёк открывается по ссылке, карточка компании - в
 * контейнере [containerId] главной активности (если её кто-то отдаёт).
 */
internal class PromocodeDetailsRouterImpl(
    private val fragment: Fragment,
    private val containerId: Int,
    private val companyDetailsFragmentProvider: CompanyDetailsFragmentProvider?
) : PromocodeDetailsRouter {

    override fun addToGooglePayWallet(link: String) {
        // startActivity throws ActivityNotFoundException if no app can handle the parsed link.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    override fun openCompany(companyUuid: UUID, organizationName: String?) {
        // Nothing happens without a company details provider, or if it returns null. Otherwise the
        // company screen is added over the current content of the activity's fragment manager,
        // with organizationName as the back stack entry name, so Back removes it.
        val company = companyDetailsFragmentProvider?.getCompanyDetailsFragment(CompanyDetailsParamBy.CompanyUuid(companyUuid)) ?: return
        fragment.requireActivity().supportFragmentManager.beginTransaction()
            .add(containerId, company)
            .addToBackStack(organizationName)
            .commit()
    }
}
