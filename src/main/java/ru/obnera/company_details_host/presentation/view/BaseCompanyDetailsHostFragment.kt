/*
 * Hosts the shared company page. Subclasses inject and create the presenter in onCreate, before
 * the base fragment is created. The presenter is attached to presenterView once the view exists
 * and detached when the view is destroyed. The about-screen result arrives through the child
 * fragment manager under the presenter's key and is handed to the presenter. Order buttons are
 * rebuilt on each showButtons call as weighted buttons 48 dp high, and the stubs are toggled
 * through small helpers.
 */
package ru.obnera.company_details_host.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import ru.obnera.company_details_host.R
import ru.obnera.company_details_host.contract.internal.BaseCompanyDetailsHostViewContract
import ru.obnera.company_details_host.databinding.CompanyDetailsHostFragmentBinding
import ru.obnera.company_details_host.presentation.viewmodel.ReservationButton
import ru.obnera.models.model.Company
import ru.obnera.models.model.CompanyDetailsAboutResult
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.common_catalog_items.SabyClientsCart
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.design.utils.insets.ViewToAddInset

/**
 * Фрагмент страницы компании, общий для всех её вариантов: разметка с шапкой, содержимым
 * "О компании", панелью кнопок заказа и заглушками; презентер привязан к нему, пока есть view.
 */
abstract class BaseCompanyDetailsHostFragment<V, R, P : BaseCompanyDetailsHostViewContract.Presenter<V, R>> :
    BaseFragment(), BaseCompanyDetailsHostViewContract.View {

    /** Кнопка заказа способом [orderFlowType]. */
    @SuppressLint("ViewConstructor")
    class ReservationButtonView(context: Context, val orderFlowType: OrderFlowType, val title: String) : AppCompatButton(context) {

        /** Показана ли кнопка. */
        var isVisible: Boolean
            get() = visibility == VISIBLE
            set(value) {
                // GONE rather than INVISIBLE, so a hidden button gives up its share of the panel.
                visibility = if (value) VISIBLE else GONE
            }
    }

    /**
     * Set in onCreate from createPresenter; reading it earlier throws.
     */
    protected lateinit var presenter: P

    private var _binding: CompanyDetailsHostFragmentBinding? = null

    /** Разметка экрана, есть между [createView] и [onDestroyView]. */
    protected val binding get() = _binding!!

    /** Кнопки заказа, показанные на панели. */
    protected val reservationButtonViewList = mutableListOf<ReservationButtonView>()

    /** View, к отступам которых добавляются системные вставки. */
    protected val viewsToAddInset = mutableListOf<ViewToAddInset>()

    /** View экрана для презентера. */
    abstract val presenterView: V

    /** Тег фрагмента содержимого "О компании". */
    abstract val fragmentTag: String

    protected abstract fun inject()

    protected abstract fun createPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: inject runs first, then createPresenter. Both come before super.onCreate
        // and before the result listener, which reads the presenter's key.
        inject()
        presenter = createPresenter()
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { parseSavedInstanceState(it) }
        val resultKey = presenter.companyDetailsAboutResultKey
        // Listens on the child manager, so only child fragments such as the about content can
        // deliver this result. The bundle entry uses the same key, and a missing entry is ignored.
        childFragmentManager.setFragmentResultListener(resultKey, this) { _, bundle ->
            bundle.getParcelableUniversally(resultKey, CompanyDetailsAboutResult::class.java)
                ?.let { presenter.processCompanyDetailsAboutResultData(it) }
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView(inflater, container, savedInstanceState)

    /** Создать разметку экрана. */
    open fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An override that skips this leaves _binding unset, and every later binding access then
        // throws.
        _binding = CompanyDetailsHostFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** Настроить view экрана. */
    open fun initViews() {
        binding.companyDetailsStubBackIcon.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached after super.onViewCreated, so the presenter can immediately draw a stored
        // company into the ready binding.
        presenter.attachView(presenterView)
    }

    override fun onDestroyView() {
        // Detached before the binding is cleared, so the presenter stops reaching views that are
        // about to be released.
        presenter.detachView()
        reservationButtonViewList.clear()
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        // The presenter disposes all its streams here, once per fragment lifetime rather than once
        // per view.
        presenter.onDestroy()
        super.onDestroy()
    }

    /** Восстановить состояние экрана из [savedInstanceState]. */
    open fun parseSavedInstanceState(savedInstanceState: Bundle) = Unit

    /** Показать содержимое "О компании" [fragment] (один раз за жизнь экрана). */
    fun showContent(fragment: Fragment) {
        // replace keeps at most one content fragment in the container under fragmentTag.
        childFragmentManager.beginTransaction()
            .replace(binding.companyDetailsHostContentContainer.id, fragment, fragmentTag)
            .commit()
    }

    override fun displayData(data: Company) {
        setStubViewVisible(isVisible = false)
        binding.companyDetailsBrandToolbarLogo.contentDescription = data.name
    }

    override fun showButtons(reservationButtons: List<ReservationButton>, company: Company, orderButtonsEnabled: Boolean) {
        val panel = binding.companyDetailsButtonsPanel
        // The panel and the list are cleared first, so each call yields exactly the given buttons;
        // any other views on the panel are removed too.
        panel.removeAllViews()
        reservationButtonViewList.clear()
        reservationButtons.forEach { button ->
            val title = getString(button.orderFlowType.titleRes())
            ReservationButtonView(requireContext(), button.orderFlowType, title).apply {
                text = title
                // Buttons are created even when ordering is disabled; they are just hidden.
                isVisible = orderButtonsEnabled
                setOnClickListener { presenter.onReservationButtonClick(orderFlowType) }
                reservationButtonViewList.add(this)
                addButtonToPanel(this)
            }
        }
    }

    /** Добавить кнопку [view] на панель кнопок. */
    fun addButtonToPanel(view: View) {
        // 48 dp in pixels, e.g. 144 at density 3.
        val size = resources.displayMetrics.density * BUTTON_HEIGHT_DP
        // Order buttons get zero width and weight 1, so they split the panel equally; other views
        // get a fixed 48 dp square.
        val params = if (view is ReservationButtonView) {
            LinearLayout.LayoutParams(0, size.toInt(), 1f)
        } else {
            LinearLayout.LayoutParams(size.toInt(), size.toInt())
        }
        binding.companyDetailsButtonsPanel.addView(view, params)
    }

    /**
     * Обновить кнопку [button]: с товарами в корзине ([hasItemsInCart]) она продолжает заказ;
     * единственная кнопка ([isSingle]) занимает всю панель.
     */
    fun updateButton(button: ReservationButtonView, hasItemsInCart: Boolean, isSingle: Boolean) {
        // Without cart items, the original title stored at creation is restored.
        button.text = if (hasItemsInCart) getString(R.string.company_details_host_order_cart) else button.title
        (button.layoutParams as? LinearLayout.LayoutParams)?.let {
            // Sets weight 1 only for a single button and otherwise keeps the current weight.
            // Reassigning the params makes the layout apply the change.
            it.weight = if (isSingle) 1f else it.weight
            button.layoutParams = it
        }
    }

    /**
     * Ignored here and left open for subclasses to override.
     */
    override fun onCartChange(cartMap: HashMap<OrderFlowType, SabyClientsCart>) = Unit

    /** Показать или скрыть кнопку "назад" заглушки. */
    fun setStubViewBackIconVisible(isVisible: Boolean) {
        binding.companyDetailsStubBackIcon.isVisible = isVisible
    }

    /** Содержимое заглушки. */
    fun setStubViewContent(stubContent: StubViewContent) {
        binding.companyDetailsStubView.setContent(stubContent)
    }

    /** Показать или скрыть заглушку. */
    fun setStubViewVisible(isVisible: Boolean) {
        binding.companyDetailsStub.isVisible = isVisible
    }

    /**
     * The when has no else branch, so a new order flow type breaks compilation until it is given a
     * title.
     */
    private fun OrderFlowType.titleRes(): Int = when (this) {
        OrderFlowType.FOOD_DELIVERY, OrderFlowType.SHOP_DELIVERY -> R.string.company_details_host_order_delivery
        OrderFlowType.BEAUTY_SERVICE_BOOKING -> R.string.company_details_host_order_booking
        OrderFlowType.RESTAURANT_TABLE_RESERVING,
        OrderFlowType.RESTAURANT_TABLE_RESERVING_WITHOUT_PRE_ORDER -> R.string.company_details_host_order_table
        OrderFlowType.ORDER_FROM_TABLE -> R.string.company_details_host_order_from_table
        OrderFlowType.CERTIFICATE_PURCHASING -> R.string.company_details_host_order_certificate
        OrderFlowType.ABONNEMENT_PURCHASING -> R.string.company_details_host_order_abonnement
    }

    private companion object {
        const val BUTTON_HEIGHT_DP = 48
    }
}
