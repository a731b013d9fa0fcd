/*
 * Shows the review list: a toolbar, a paged list with pull-to-refresh and an add button, all
 * driven by the presenter from the screen's component. The component is built in onCreate from the
 * params in the arguments; the view is attached to the presenter in onViewCreated and detached in
 * onDestroyView, and a router is attached only between onStart and onStop. The presenter pushes
 * list data, progress, stubs and visibility of authorized-user elements back through the View
 * methods, and user actions reach it through adapter and view listeners.
 */
package ru.gardetra.sbis.showcase.reviewlist.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.attachments.decl.mapper.AttachmentRegisterModelMapper
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.design.stubview.ResourceImageStubContent
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.design.toolbar.Toolbar
import ru.gardetra.sbis.showcase.reviewlist.R
import ru.gardetra.sbis.showcase.reviewlist.ReviewListPlugin
import ru.gardetra.sbis.showcase.reviewlist.contract.internal.ReviewListViewContract
import ru.gardetra.sbis.showcase.reviewlist.di.view.ReviewListViewComponent
import ru.gardetra.sbis.showcase.reviewlist.presentation.adapter.ReviewListAdapter
import ru.gardetra.sbis.viper.helper.FragmentResultDelegateContract
import ru.gardetra.sbis.viper.helper.FragmentResultDelegateImpl
import ru.gardetra.sbis.viper.ui.SabyClientsListView
import ru.obnera.declaration.feature.reviewlist.ui.ReviewListParams

/**
 * Список отзывов: свои или о компании, с реакциями и добавлением отзыва для авторизованного.
 */
class ReviewListFragment : BaseFragment(), ReviewListViewContract.View,
    FragmentResultDelegateContract.View by FragmentResultDelegateImpl() {

    /**
     * Arguments must hold params under PARAMS_KEY, as newInstance puts them; otherwise the !!
     * throws on first access, which happens in onCreate.
     */
    private val params by lazy { requireArguments().getParcelableUniversally(PARAMS_KEY, ReviewListParams::class.java)!! }
    private lateinit var component: ReviewListViewComponent
    /**
     * Reads through the component on each access; the component memoizes the presenter, so every
     * call reaches the same instance, but only after onCreate has set component.
     */
    private val presenter get() = component.getPresenter()
    private val adapter = ReviewListAdapter(object : AttachmentRegisterModelMapper {})
    private var root: View? = null

    /**
     * Valid only between onCreateView and onDestroyView: outside that window root is null and this
     * throws.
     */
    private val listView get() = root!!.requireViewById<SabyClientsListView>(R.id.review_list_view)

    override fun onCreate(savedInstanceState: Bundle?) {
        component = ReviewListPlugin.createViewComponent(this, params)
        adapter.isSimpleMode = params.isSimpleModeView
        adapter.onItemClick = { presenter.onReviewClicked(it) }
        adapter.onVoteClick = { item, vote -> presenter.onVoteClick(item, vote) }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.review_list_fragment, container, false)
        root = view
        view.requireViewById<Toolbar>(R.id.review_list_toolbar).apply {
            isVisible = params.hasToolbar
            leftText.setText(R.string.review_list_title)
            leftIcon.isVisible = params.hasBackButton
            leftIcon.setOnClickListener { presenter.onBackPressed() }
        }
        listView.apply {
            setLayoutManager(LinearLayoutManager(inflater.context))
            setAdapter(this@ReviewListFragment.adapter)
            setOnRefreshListener { presenter.onRefresh() }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Requests more data whenever the list cannot scroll further down;
                    // RecyclerView also calls onScrolled with zero deltas after layout, so a list
                    // too short to scroll asks for more right after being laid out, and the
                    // request repeats on each scroll event at the bottom.
                    if (!recyclerView.canScrollVertically(1)) presenter.onRequestToUpdateDataList()
                }
            })
        }
        view.requireViewById<View>(R.id.review_list_add_button).setOnClickListener { presenter.onAddReviewButtonClick() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches the view only once the hierarchy exists, and registers the presenter for the
        // purchase chooser result key.
        presenter.attachView(this)
        setResultListener(presenter, listOf(PURCHASE_CHOOSER_RESULT_KEY))
    }

    override fun onStart() {
        super.onStart()
        // A new router comes from the component on every start, as the component keeps none;
        // onStop clears it, so no router of a stopped screen stays attached.
        presenter.routerProxy.setRouter(component.getRouter())
    }

    override fun onStop() {
        presenter.routerProxy.setRouter(null)
        super.onStop()
    }

    override fun onDestroyView() {
        // Detaches first, then drops root, so listView and the lookups below stop working together
        // with the view.
        presenter.detachView()
        root = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Back is always reported as handled; what follows is up to the presenter's onBackPressed.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * Stops the pull-to-refresh indicator and replaces the adapter content with the full list.
     */
    override fun updateDataList(dataList: List<BaseItem<Any>>, hasMore: Boolean) {
        listView.setRefreshing(false)
        adapter.setContent(dataList)
    }

    override fun showListLoadingProgress(isVisible: Boolean) {
        // Uses root? so the call does nothing once the view is destroyed.
        root?.requireViewById<View>(R.id.review_list_progress)?.isVisible = isVisible
    }

    override fun showStubViewContent(content: StubViewContent) = listView.showInformationViewData(content)

    override fun hideStubViewContent() = listView.hideInformationView()

    override fun changeReviewElementsVisible(isVisible: Boolean) {
        adapter.isReviewElementsVisible = isVisible
    }

    override fun addReview(companyUuid: UUID) = presenter.addReview(companyUuid)

    /**
     * Picks company or own-review texts, e.g. isForCompany true uses the for_company title and
     * description, and shows them as a resource stub in the list.
     */
    override fun showStubViewContent(isForCompany: Boolean) = showStubViewContent(
        ResourceImageStubContent(
            0,
            if (isForCompany) R.string.review_list_empty_stub_view_title_for_company else R.string.review_list_empty_stub_view_title,
            if (isForCompany) R.string.review_list_empty_stub_view_description_for_company else R.string.review_list_empty_stub_view_description
        )
    )

    override fun scrollToTopIfNeeded() {
        listView.recyclerView.scrollToPosition(0)
    }

    override fun initReviewButton() {
        // The add button shows unless params restrict the list to the user's own reviews.
        root?.requireViewById<View>(R.id.review_list_add_button)?.isVisible = !params.onlyMy
    }

    companion object {
        private const val PARAMS_KEY = "REVIEW_LIST_PARAMS"

        /** Результат выбора покупки для нового отзыва. */
        private const val PURCHASE_CHOOSER_RESULT_KEY = "REVIEW_PURCHASE_CHOOSER_REVIEW_RESULT_KEY"

        /** Список отзывов [params]. */
        fun newInstance(params: ReviewListParams) = ReviewListFragment().apply { arguments = bundleOf(PARAMS_KEY to params) }
    }
}
