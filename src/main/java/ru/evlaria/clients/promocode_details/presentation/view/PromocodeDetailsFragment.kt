/*
 * Shows a promocode and sends its clicks to a presenter built from the plugin's singleton
 * component. The presenter is created in onCreate and holds the view from onViewCreated until
 * onDestroyView. A router bound to this fragment is set on the RouterProxy in onStart and cleared
 * in onStop. Views live in a nullable holder, so showData and the progress toggle do nothing after
 * the view is destroyed. The fragment needs the params argument that newInstance sets.
 */
package ru.evlaria.clients.promocode_details.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import ru.evlaria.clients.promocode_details.PromocodeDetailsPlugin
import ru.evlaria.clients.promocode_details.R
import ru.evlaria.clients.promocode_details.contract.internal.PromocodeDetailsViewContract
import ru.evlaria.clients.promocode_details.domain.PromocodeDetailsInteractorImpl
import ru.evlaria.clients.promocode_details.presentation.presenter.PromocodeDetailsPresenter
import ru.evlaria.clients.promocode_details.presentation.router.PromocodeDetailsRouterImpl
import ru.obnera.declaration.feature.promocode.PromocodeDetailsParams
import ru.obnera.models.model.Promocode
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.viper.arch.router.RouterProxy

/**
 * Экран промокода: код, условия, компания (нажатие открывает её карточку) и компании, где он
 * действует, кнопка добавления в кошелёк Google Pay.
 */
internal class PromocodeDetailsFragment : Fragment(), PromocodeDetailsViewContract.View {

    private val params: PromocodeDetailsParams by lazy {
        // The !! makes the first access throw if the fragment was created without newInstance.
        requireArguments().getParcelableUniversally(ARG_PARAMS, PromocodeDetailsParams::class.java)!!
    }

    /**
     * Built on first access, reading the singleton component at that moment. The interactor takes
     * its promocode UUID from params.
     */
    private val presenter: PromocodeDetailsViewContract.Presenter by lazy {
        val component = PromocodeDetailsPlugin.singletonComponent
        PromocodeDetailsPresenter(
            params,
            PromocodeDetailsInteractorImpl(params.promocodeUuid, component.promocodeCommandProvider, component.gPayWalletCommandProvider),
            RouterProxy()
        )
    }

    private var views: Views? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy property forces the presenter to be created here, before the view
        // exists and before any click can reach it.
        presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.promocode_details_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are stored before attachView. If the presenter calls showData while attaching, the
        // holder is already set and the call is not skipped.
        views = Views(view).apply {
            company.setOnClickListener { presenter.onCompanyNameClick() }
            wallet.setOnClickListener { presenter.onAddToWalletClick() }
        }
        presenter.attachView(this)
    }

    override fun onStart() {
        super.onStart()
        val component = PromocodeDetailsPlugin.singletonComponent
        // A new router is made on each start because it holds this fragment. The container id and
        // company provider are read from the component at that moment.
        presenter.getRouterProxy().setRouter(
            PromocodeDetailsRouterImpl(this, component.containerFrameIdProvider.containerFrameId, component.companyDetailsFragmentProvider)
        )
    }

    override fun onStop() {
        // Cleared before super.onStop, so no router that references the stopped fragment stays
        // set.
        presenter.getRouterProxy().setRouter(null)
        super.onStop()
    }

    override fun onDestroyView() {
        // The presenter is detached before the views are dropped, and the views are released
        // before the fragment view goes away.
        presenter.detachView()
        views = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showData(promocode: Promocode) {
        // Returns without effect once the view is destroyed.
        val views = views ?: return
        views.code.text = promocode.code
        views.description.text = promocode.description
        views.company.text = promocode.companyName
        // The list is cleared before refilling, so repeated showData calls do not duplicate rows.
        // Each row forwards its own company UUID.
        views.companies.removeAllViews()
        promocode.applicableCompanies.forEach { applicable ->
            views.companies.addView(TextView(requireContext()).apply {
                text = applicable.name
                setOnClickListener { presenter.onCompanyClick(applicable.uuid) }
            })
        }
    }

    /**
     * true shows the progress bar and disables the button, and false does the reverse, so the
     * button cannot be pressed while progress is shown.
     */
    override fun setAddToWalletButtonProgressEnabled(isEnabled: Boolean) {
        views?.apply {
            progress.isVisible = isEnabled
            wallet.isEnabled = !isEnabled
        }
    }

    /**
     * findViewById returns null for an id missing from the layout, and !! turns that into a crash
     * when the holder is built in onViewCreated.
     */
    private class Views(root: View) {
        val code: TextView = root.findViewById(R.id.promocode_details_code)!!
        val description: TextView = root.findViewById(R.id.promocode_details_description)!!
        val company: TextView = root.findViewById(R.id.promocode_details_company)!!
        val companies: LinearLayout = root.findViewById(R.id.promocode_details_companies)!!
        val wallet: Button = root.findViewById(R.id.promocode_details_add_to_wallet)!!
        val progress: ProgressBar = root.findViewById(R.id.promocode_details_progress)!!
    }

    companion object {
        private const val ARG_PARAMS = "PROMOCODE_DETAILS_PARAMS"

        /** Экран промокода с параметрами [params]. */
        fun newInstance(params: PromocodeDetailsParams) = PromocodeDetailsFragment().apply {
            // getParcelableUniversally reads the params back out of these arguments.
            arguments = bundleOf(ARG_PARAMS to params)
        }
    }
}
