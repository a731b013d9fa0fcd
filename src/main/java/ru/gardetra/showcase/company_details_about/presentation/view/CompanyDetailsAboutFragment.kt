/*
 * Shows the company's About widgets in a ListComponentView and ties the presenter from
 * CompanyDetailsAboutViewComponent to the fragment lifecycle. The component must exist before any
 * presenter access, which is why onCreate builds it before super.onCreate. The router is set only
 * between onStart and onStop, and onDestroy lets the presenter dispose its subscriptions.
 */
package ru.gardetra.showcase.company_details_about.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.crud3.ListComponentView
import ru.gardetra.showcase.appcommon.ui.company_details_about.CompanyDetailsSourceViewModel
import ru.gardetra.showcase.company_details_about.R
import ru.gardetra.showcase.company_details_about.contract.internal.CompanyDetailsAboutViewContract
import ru.gardetra.showcase.company_details_about.di.view.CompanyDetailsAboutViewComponent
import ru.gardetra.showcase.company_details_about.presentation.presenter.CompanyDetailsAboutPresenter
import ru.obnera.declaration.feature.company_details_about.CompanyDetailsAboutParams

/**
 * Экран "О компании": виджеты компании списком. Лежит внутри страницы компании и делит с ней
 * [CompanyDetailsSourceViewModel].
 */
class CompanyDetailsAboutFragment : BaseFragment(), CompanyDetailsAboutViewContract.View {

    private lateinit var component: CompanyDetailsAboutViewComponent
    /**
     * A getter, so each access reads component; using it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private val presenter get() = component.presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The !! throws NullPointerException if the arguments lack PARAMS_KEY, so the fragment
        // must come from newInstance.
        val params = requireArguments().getParcelableUniversally(PARAMS_KEY, CompanyDetailsAboutParams::class.java)!!
        // The view model comes from the parent fragment's store, or the activity's when there is
        // no parent, so the company page and this screen share one instance.
        val sourceViewModel = ViewModelProvider(parentFragment ?: requireActivity())[CompanyDetailsSourceViewModel::class.java]
        // Built before super.onCreate, so every later lifecycle callback finds the component
        // ready.
        component = CompanyDetailsAboutViewComponent(this, params, sourceViewModel)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListComponentView(inflater.context).apply { id = R.id.company_details_about_list_id }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ListComponentView).bindViewModel((presenter as CompanyDetailsAboutPresenter).listComponentViewModel)
        // The list is bound before attachView; the cast above requires the component to supply a
        // CompanyDetailsAboutPresenter, otherwise it throws ClassCastException.
        presenter.attachView(this)
    }

    override fun onStart() {
        super.onStart()
        // A new router is set on each start and cleared on stop, so navigation has a router only
        // while the fragment is started.
        presenter.routerProxy.setRouter(component.router())
    }

    override fun onStop() {
        presenter.routerProxy.setRouter(null)
        super.onStop()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Key under which newInstance stores the parameters and onCreate reads them.
         */
        private const val PARAMS_KEY = "COMPANY_DETAILS_ABOUT_PARAMS"

        /** Экран "О компании" [params]. */
        fun newInstance(params: CompanyDetailsAboutParams) = CompanyDetailsAboutFragment().apply {
            arguments = bundleOf(PARAMS_KEY to params)
        }
    }
}
