/*
 * Wraps the inflated company page layout and resolves every named child view by id once, at
 * construction. If any view is absent, it fails fast with that view's resource name. inflate
 * always inflates unattached and adds the root to the parent itself only when asked.
 */
package ru.obnera.company_details_host.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import ru.gardetra.sbis.design.stubview.StubView
import ru.obnera.company_details_host.R

/**
 * Привязка разметки страницы компании (company_details_host_fragment).
 */
class CompanyDetailsHostFragmentBinding private constructor(private val rootView: CoordinatorLayout) : ViewBinding {

    /** Заглушка "нет сети" с кнопкой назад. */
    class NetworkStub(val root: LinearLayout) {
        /**
         * Looked up inside the network stub's own root, not the page root.
         */
        val sabyClientsDesignNetworkErrorStubBackIcon: TextView =
            root.findViewById<TextView>(R.id.saby_clients_design_network_error_stub_back_icon)!!
    }

    /**
     * The root itself, exposed under the container name.
     */
    val companyDetailsHostFragmentContainer: CoordinatorLayout = rootView
    val companyDetailsAppBar: AppBarLayout = find(R.id.company_details_app_bar)
    val companyDetailsBrandAppBar: AppBarLayout = find(R.id.company_details_brand_app_bar)
    val companyDetailsBrandCollapsingToolbarLayout: CollapsingToolbarLayout = find(R.id.company_details_brand_collapsing_toolbar_layout)
    val companyDetailsBrandToolbarNavMenuButtonStub: View = find(R.id.company_details_brand_toolbar_nav_menu_button_stub)
    val companyDetailsBrandToolbarLogo: ImageView = find(R.id.company_details_brand_toolbar_logo)
    val companyDetailsBrandToolbarCentralLogo: ImageView = find(R.id.company_details_brand_toolbar_central_logo)
    val companyDetailsBrandToolbarTitle: TextView = find(R.id.company_details_brand_toolbar_title)
    val companyDetailsBrandToolbarSubtitle: TextView = find(R.id.company_details_brand_toolbar_subtitle)
    val companyDetailsBrandToolbarChainButton: TextView = find(R.id.company_details_brand_toolbar_chain_button)
    val companyDetailsHostContentContainer: FrameLayout = find(R.id.company_details_host_content_container)
    val companyDetailsButtonsPanel: LinearLayout = find(R.id.company_details_buttons_panel)
    val companyDetailsStub: LinearLayout = find(R.id.company_details_stub)
    val companyDetailsStubBackIcon: TextView = find(R.id.company_details_stub_back_icon)
    val companyDetailsStubView: StubView = find(R.id.company_details_stub_view)
    /**
     * Wraps the network stub layout so that its back icon is resolved from that subtree.
     */
    val companyDetailsNetworkStub = NetworkStub(find(R.id.company_details_network_stub))

    /**
     * Usable from the property initializers above because rootView is a constructor property
     * assigned before them. A missing id throws with its resource name so the absent view can be
     * identified.
     */
    private fun <T : View> find(id: Int): T = rootView.findViewById(id)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        /**
         * Inflates with attachToParent false so the returned root is the CoordinatorLayout itself,
         * then adds it to the parent manually. With a null parent, nothing is attached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CompanyDetailsHostFragmentBinding =
            CompanyDetailsHostFragmentBinding(
                inflater.inflate(R.layout.company_details_host_fragment, parent, false) as CoordinatorLayout
            ).also { if (attachToParent) parent?.addView(it.root) }
    }
}
