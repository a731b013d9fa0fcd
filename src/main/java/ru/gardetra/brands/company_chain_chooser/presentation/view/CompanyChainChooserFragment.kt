/*
 * Lets the user pick one company of a brand chain. The screen offers a city label, an address
 * search box and a list of the chain's points with the distance to each. The plugin creates the
 * presenter in onCreate and restores its saved state there. The view attaches in onViewCreated and
 * detaches in onDestroyView. The presenter is destroyed in onDestroy. A new router sits on the
 * presenter's proxy only between onStart and onStop. List taps go to the presenter through the
 * shared clicks wrapper, not through calls on this fragment. The presenter drives the list,
 * progress, stub, city name and error toasts through the View methods below.
 */
package ru.gardetra.brands.company_chain_chooser.presentation.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.brands.company_chain_chooser.CompanyChainChooserPlugin
import ru.gardetra.brands.company_chain_chooser.R
import ru.gardetra.brands.company_chain_chooser.contract.internal.CompanyChainChooserViewContract
import ru.gardetra.brands.company_chain_chooser.presentation.adapter.CompanyChainChooserAdapter
import ru.gardetra.brands.company_chain_chooser.presentation.adapter.CompanyChainChooserClicksWrapper
import ru.gardetra.brands.company_chain_chooser.presentation.router.CompanyChainChooserRouterImpl
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.design.stubview.StubView
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.obnera.declaration.feature.company_chain_chooser.ui.CompanyChainChooserParams
import ru.obnera.models.model.Company
import ru.obnera.models.model.Coordinates

/**
 * Выбор компании сети: город, поиск по адресу и точки сети с расстоянием до них.
 */
class CompanyChainChooserFragment : BaseFragment(), CompanyChainChooserViewContract.View {

    /**
     * Lazy so arguments are read after the fragment is attached. The !! throws if newInstance was
     * bypassed and no params were stored.
     */
    private val params by lazy {
        requireArguments().getParcelableUniversally(PARAMS_KEY, CompanyChainChooserParams::class.java)!!
    }
    /**
     * Shared between adapter and presenter; rows publish taps and the presenter subscribes.
     */
    private val clicksWrapper = CompanyChainChooserClicksWrapper()
    private lateinit var presenter: CompanyChainChooserViewContract.Presenter
    private lateinit var adapter: CompanyChainChooserAdapter
    private var cityView: TextView? = null
    private var listView: RecyclerView? = null
    private var stubView: StubView? = null
    private var progressView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is created before the saved state is read below and before onCreateView
        // hands presenter::getDistance to the adapter.
        presenter = CompanyChainChooserPlugin.createPresenter(params, clicksWrapper)
        super.onCreate(savedInstanceState)
        // Only a recreated fragment has saved state, so a first launch skips restoring.
        savedInstanceState?.getParcelableUniversally(SAVED_STATE_KEY, CompanyChainChooserSavedInstateStateParams::class.java)
            ?.let(presenter::restoreSavedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.company_chain_chooser_fragment, container, false)
        // A new adapter is made per view, so list items are reset when the view is rebuilt.
        adapter = CompanyChainChooserAdapter(clicksWrapper, presenter::getDistance)
        listView = root.requireViewById<RecyclerView>(R.id.company_chain_chooser_list).also {
            it.layoutManager = LinearLayoutManager(root.context)
            it.adapter = adapter
        }
        cityView = root.requireViewById<TextView>(R.id.company_chain_chooser_city).also {
            it.setOnClickListener { presenter.onCityNameClick() }
        }
        // Every text change, including clearing the box, reaches the presenter; a null Editable
        // becomes an empty string.
        root.requireViewById<EditText>(R.id.company_chain_chooser_search)
            .doAfterTextChanged { presenter.onSearchQueryChanged(it?.toString().orEmpty()) }
        stubView = root.requireViewById(R.id.company_chain_chooser_stub)
        progressView = root.requireViewById(R.id.company_chain_chooser_progress)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching after onCreateView means every view field used by the callbacks is already
        // set.
        presenter.attachView(this)
        // A fix is passed once per view creation; without permission or a known fix, the presenter
        // gets no location.
        lastKnownLocation()?.let(presenter::onLocationUpdated)
    }

    override fun onStart() {
        super.onStart()
        // The fragment itself serves as the AndroidComponent; parentCompanyId scopes the city
        // chooser the router opens.
        presenter.routerProxy.setRouter(CompanyChainChooserRouterImpl(this, params.parentCompanyId))
    }

    override fun onStop() {
        presenter.routerProxy.setRouter(null)
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written after super so the presenter's Parcelable state sits beside the base state.
        // onCreate reads it back under the same key.
        outState.putParcelable(SAVED_STATE_KEY, presenter.savedStateParams)
    }

    /**
     * Detaching first keeps the presenter from calling into views that are about to be released.
     * The nulled fields make the safe calls below no-ops until the next onCreateView.
     */
    override fun onDestroyView() {
        presenter.detachView()
        listView = null
        cityView = null
        stubView = null
        progressView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun updateDataList(dataList: List<BaseItem<Company>>) {
        adapter.items = dataList
    }

    override fun showListLoadingProgress(isVisible: Boolean) {
        progressView?.isVisible = isVisible
    }

    /**
     * A null content hides the stub; non-null shows it with that content.
     */
    override fun showStubViewContent(content: StubViewContent?) {
        stubView?.isVisible = content != null
        content?.let { stubView?.setContent(it) }
    }

    override fun notifyDataSetChanged() = adapter.notifyDataSetChanged()

    override fun setFixCurrentListSize(isFixed: Boolean) {
        listView?.let { list ->
            list.layoutParams = list.layoutParams.apply {
                // Example: with isFixed true and a laid-out list 640 px tall, the height is pinned
                // at 640. If the list has not been measured (height 0), or isFixed is false, it
                // goes back to MATCH_PARENT.
                height = if (isFixed && list.height > 0) list.height else ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun requestCloseContainer() {
        // Allowing state loss lets the removal run after onSaveInstanceState without throwing. The
        // removal can then be lost if the state is restored.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun changeCityName(cityName: String) {
        cityView?.text = cityName
    }

    override fun showNetworkErrorMessage() = toast(R.string.company_chain_chooser_network_error)

    override fun showServiceUnavailableErrorInformer() = toast(R.string.company_chain_chooser_service_unavailable)

    private fun toast(message: Int) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    /** Последнее известное положение устройства, если есть доступ к нему. */
    private fun lastKnownLocation(): Coordinates? {
        val context = requireContext()
        // Only coarse location permission is checked; without it, no location is read.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS is tried before the network provider. The first non-null fix wins, and if neither
        // has one the result is null.
        return listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
            ?.let { Coordinates(it.latitude, it.longitude) }
    }

    companion object {
        private const val PARAMS_KEY = "COMPANY_CHAIN_CHOOSER_PARAMS"
        private const val SAVED_STATE_KEY = "COMPANY_CHAIN_CHOOSER_SAVED_STATE"

        /** Выбор компании сети [params]. */
        fun newInstance(params: CompanyChainChooserParams) = CompanyChainChooserFragment().apply {
            // The params go into the arguments bundle, so a recreated fragment reads them again
            // through params.
            arguments = bundleOf(PARAMS_KEY to params)
        }
    }
}
