/*
 * Shows payment cards in a two-column grid with pull-to-refresh, an add button and a delete
 * confirmation popup, and forwards each user action to the presenter. A lazily built Dagger view
 * component combines the plugin singleton component, this fragment and the view model, and
 * supplies the presenter, router, view model and adapter. Card data flows from the view model's
 * dataList into showData, which fills the adapter and shows a stub when the list is empty. The
 * router is attached to the presenter only between onStart and onStop, and the binding exists only
 * between onCreateView and onDestroyView.
 */
package ru.gardetra.sbis.showcase.payment_card_list.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import ru.evlaria.user_payment.model.PaymentCard
import ru.obnera.design.R as DesignR
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.subscribeThrottleClick
import ru.gardetra.sbis.design.utils.insets.DefaultViewInsetDelegate
import ru.gardetra.sbis.design.utils.insets.DefaultViewInsetDelegateImpl
import ru.gardetra.sbis.design.utils.insets.DefaultViewInsetDelegateParams
import ru.gardetra.sbis.design.utils.insets.IndentType
import ru.gardetra.sbis.design.utils.insets.Position
import ru.gardetra.sbis.design.utils.insets.ViewToAddInset
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation
import ru.gardetra.sbis.mvp.presenter.BasePresenterFragment
import ru.gardetra.sbis.showcase.payment_card_list.PaymentCardListPlugin
import ru.gardetra.sbis.showcase.payment_card_list.R
import ru.gardetra.sbis.showcase.payment_card_list.contract.internal.PaymentCardListViewContract
import ru.gardetra.sbis.showcase.payment_card_list.databinding.FragmentPaymentCardListBinding
import ru.gardetra.sbis.showcase.payment_card_list.di.view.DaggerPaymentCardListViewComponent
import ru.gardetra.sbis.showcase.payment_card_list.di.view.PaymentCardListViewComponent
import ru.gardetra.sbis.showcase.payment_card_list.presentation.adapter.PaymentCardAdapter
import ru.gardetra.sbis.showcase.payment_card_list.presentation.viewmodel.PaymentCardListViewModel
import ru.gardetra.sbis.viper.helper.getViewModel
import ru.gardetra.sbis.viper.helper.recyclerviewitemdecoration.GridSpaceItemDecorationTwoRows
import ru.gardetra.sbis.viper.informer.InformerData
import ru.gardetra.sbis.viper.informer.InformerType
import ru.gardetra.sbis.viper.ui.utils.PaddingForContentWithFab
import ru.gardetra.showcase.appcommon.helper.observeNotNull

/**
 *
 * Android-фрагмент, отображающий список платежных карт
 *
 */
internal class PaymentCardListFragment :
    BasePresenterFragment<PaymentCardListViewContract.View, PaymentCardListViewContract.Presenter>(),
    PaymentCardListViewContract.View,
    DefaultViewInsetDelegate by DefaultViewInsetDelegateImpl() {

    companion object {

        fun newInstance(): Fragment = PaymentCardListFragment()

        /**
         * Number of grid columns passed to GridLayoutManager in initList.
         */
        private const val LIST_GRID_SPAN_COUNT = 2

        /**
         * Request code given to the delete popup and matched in onYes to recognise its
         * confirmation.
         */
        private const val DIALOG_CODE_DELETE_ITEM = 45656
    }

    private var _binding: FragmentPaymentCardListBinding? = null

    private lateinit var listAdapter: PaymentCardAdapter

    override fun getPresenterView(): PaymentCardListViewContract.View = this

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding
        get() = _binding!!

    /**
     * Created on first use by inject() or createPresenter(), which is also when getViewModel is
     * called.
     */
    private val component: PaymentCardListViewComponent by lazy {
        DaggerPaymentCardListViewComponent.builder()
            .component(PaymentCardListPlugin.singletonComponent)
            .androidComponent(this)
            .viewModel(getViewModel<PaymentCardListViewModel>())
            .build()
    }

    @Inject
    internal fun setAdapter(adapter: PaymentCardAdapter) {
        // Injection runs before the presenter is created, so the presenter is read at click time.
        adapter.setOnDeleteCardClick { presenter.onDeleteCardClick(it) }
        // initList reads this lateinit field, so injection has to have happened before
        // onCreateView.
        listAdapter = adapter
    }

    /**
     * Cleared rather than disposed in onDestroyView, so it can accept new subscriptions when the
     * view is created again.
     */
    private val disposer = CompositeDisposable()

    override fun createPresenter(): PaymentCardListViewContract.Presenter = component.presenter

    override fun inject() {
        component.inject(this)
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackButtonClick()
        // Reports the back press as handled and leaves navigation to the presenter.
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentPaymentCardListBinding.inflate(
            inflater,
            container,
            false
        )
        binding.paymentCardListToolbar.leftIcon.setOnClickListener {
            presenter.onBackButtonClick()
        }

        initList()

        return binding.root
    }

    override fun onDestroyView() {
        // Drops view-bound subscriptions such as the add button clicks before the binding they
        // reference is released.
        disposer.clear()
        _binding = null
        super.onDestroyView()
    }

    override fun onNo(requestCode: Int, text: String?) {
        // Explicitly picks the PaymentCardListViewContract.View implementation of onNo over any
        // inherited from the base fragment class.
        super<PaymentCardListViewContract.View>.onNo(requestCode, text)
    }

    override fun onStart() {
        super.onStart()
        // The router is attached on each start and detached in onStop, so the presenter can only
        // navigate while the fragment is started.
        presenter.routerProxy.setRouter(component.router)
    }

    override fun onStop() {
        presenter.routerProxy.setRouter(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adds the top system inset as padding on the root view.
        initInsetListener(
            DefaultViewInsetDelegateParams(
                listOf(
                    ViewToAddInset(
                        binding.root, listOf(
                            IndentType.PADDING to Position.TOP
                        )
                    )
                )
            )
        )

        // Tied to viewLifecycleOwner so the observer is removed with the view; null values are
        // skipped.
        component.viewModel.dataList.observeNotNull(viewLifecycleOwner, ::showData)

        // Throttled clicks keep rapid taps from opening the add flow repeatedly; the subscription
        // lives in disposer.
        disposer += binding.paymentCardListAddSbisButton.subscribeThrottleClick()
            .subscribe {
                presenter.onAddPaymentCardClick()
            }
    }

    override fun onYes(requestCode: Int, text: String?) {
        // Only the delete confirmation is handled; other request codes are ignored.
        when (requestCode) {
            DIALOG_CODE_DELETE_ITEM -> presenter.onConfirmDeleteItem()
        }
    }

    override fun showDeleteCardConfirmationDialog() {
        val message = getString(R.string.payment_card_list_delete_confirmation_dialog_message)

        // The popup is shown in childFragmentManager with the class simple name as its tag;
        // confirming returns DIALOG_CODE_DELETE_ITEM to onYes.
        PopupConfirmation.newMessageInstance(
            DIALOG_CODE_DELETE_ITEM,
            message
        ).requestTitle(getString(R.string.payment_card_list_delete_confirmation_dialog_title))
            .requestPositiveButton(getString(R.string.payment_card_list_delete_confirmation_dialog_ok_label))
            .requestNegativeButton(getString(R.string.payment_card_list_delete_confirmation_dialog_cancel_label))
            .setEventProcessingRequired(true)
            .show(
                childFragmentManager,
                PopupConfirmation::class.java.simpleName
            )
    }

    override fun showFailedMessage(message: String) {
        // Uses the plugin's provider directly and shows the message as an ACCENT global informer.
        PaymentCardListPlugin.globalInformerInterface.get()
            .showGlobalInformer(InformerData(InformerType.ACCENT, message))
    }

    private fun initList() {
        val listView = binding.paymentCardListView
        // Sets the grid layout, adapter and pull-to-refresh on the list view; a refresh is
        // delegated to the presenter.
        listView.setRecyclerViewVerticalScrollbarEnabled(false)
        listView.setLayoutManager(GridLayoutManager(requireContext(), LIST_GRID_SPAN_COUNT))
        listView.setAdapter(listAdapter)
        listView.setOnRefreshListener { presenter.onRefresh() }
        // The same standard padding is applied to all four sides of the inner RecyclerView.
        val contentPadding = listView.resources
            .getDimensionPixelSize(DesignR.dimen.obnera_design_standard_layout_padding_12)
        listView.recyclerView.setPadding(
            contentPadding, contentPadding, contentPadding, contentPadding
        )
        listView.recyclerView.setHasFixedSize(true)
        // The same design spacing is used for both arguments of the grid item decoration.
        listView.addItemDecoration(
            GridSpaceItemDecorationTwoRows(
                listView.resources
                    .getDimensionPixelSize(DesignR.dimen.obnera_design_standard_layout_padding_6),
                listView.resources
                    .getDimensionPixelSize(DesignR.dimen.obnera_design_standard_layout_padding_6),
            )
        )
        // Extra bottom padding keeps the last items from being hidden under the round floating
        // button.
        listView.recyclerViewBottomPadding = PaddingForContentWithFab.getContentViewBottomPaddingWithCircleFab(listView.resources)
        listView.recyclerViewVisibilityStatus = View.VISIBLE
    }

    private fun showData(list: List<PaymentCard>) {
        // Stops the refresh indicator on every data emission, whether it came from a
        // pull-to-refresh or from the initial load.
        binding.paymentCardListView.setRefreshing(false)
        listAdapter.setContent(list)
        // For an empty list the adapter is cleared and the presenter's stub content is shown in
        // the list's information view.
        if (list.isEmpty()) {
            binding.paymentCardListView.showInformationViewData(presenter.stubContent)
        }
    }
}
