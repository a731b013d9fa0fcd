/*
 * Shows a collection of attachments in one of two layouts, chosen by the pattern passed in a
 * Config: a vertical table with pull-to-refresh, stub, central throbber, current-folder header,
 * bottom buttons and check counter, or a horizontal card strip with an optional skeleton. Call
 * configure only once the view is in a tree with a LifecycleOwner. It registers the view as a
 * lifecycle observer, tears down the previous configuration and inflates the new layout. List data
 * goes from the view model's dataChange stream, through DataChangeMapper and the pattern's mapper,
 * into the SbisList. Rx subscriptions, coroutine flows and LiveData observers share three holders
 * that are reset on each configure and released in onDestroy.
 */
package ru.gardetra.sbis.attachments.ui.v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.gardetra.sbis.attachments.ui.R
import ru.gardetra.sbis.attachments.ui.databinding.AttachmentListComponentHorizontalCardsViewBinding
import ru.gardetra.sbis.attachments.ui.databinding.AttachmentListComponentTableViewBinding
import ru.gardetra.sbis.attachments.ui.logAttachmentsCRUD3
import ru.gardetra.sbis.attachments.ui.v2.pattern.AttachmentListCollectionViewPattern
import ru.gardetra.sbis.attachments.ui.v2.pattern.AttachmentVMMapper
import ru.gardetra.sbis.attachments.ui.v2.state.CurrentFolderViewModel
import ru.gardetra.sbis.attachments.ui.v2.state.ResetStateEvent
import ru.gardetra.sbis.attachments.ui.v2.state.counter.CheckCounterState
import ru.gardetra.sbis.common.util.safeThrow
import ru.gardetra.sbis.common.util.setNotGone
import ru.gardetra.sbis.common.util.storeIn
import ru.gardetra.sbis.common.util.scroll.ScrollEvent
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.crud3.CollectionViewModel
import ru.gardetra.sbis.crud3.ItemWithSection
import ru.gardetra.sbis.crud3.bindWithViewModel
import ru.gardetra.sbis.crud3.subscribeToDataChange
import ru.gardetra.sbis.crud3.view.DataChangeMapper
import ru.gardetra.sbis.design.list_utils.decoration.Decoration
import ru.gardetra.sbis.design.list_utils.decoration.dsl.When
import ru.gardetra.sbis.design.list_utils.decoration.offset.BaseOffsetProvider
import ru.gardetra.sbis.design.list_utils.decoration.predicate.position.LastItemPredicate
import ru.gardetra.sbis.design.skeleton_view.Skeleton
import ru.gardetra.sbis.design.skeleton_view.SkeletonViewUtils
import ru.gardetra.sbis.design.toolbar.SbisBottomButtonsView
import ru.gardetra.sbis.list.view.SbisList
import ru.gardetra.sbis.list.view.section.ForceBackgroundColor
import ru.gardetra.sbis.list.view.section.Options
import ru.gardetra.sbis.list.view.utils.Plain

/**
 * Универсальная вьюшка для отображения коллекций вложений, реализует [DefaultLifecycleObserver]
 *
 * Для работы требуется связанный [ViewTreeLifecycleOwner]
 */
class AttachmentListCollectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DefaultLifecycleObserver {

    /**
     * Holds the Rx subscriptions of the current configuration. configure clears it and onDestroy
     * disposes it.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Coroutine scope on the main dispatcher that collects the pattern and folder flows. configure
     * cancels only its children so it can be reused, and onDestroy cancels the scope itself.
     */
    private val scope = MainScope()

    /**
     * Removals of the current configuration's LiveData observers; the next configure call runs them,
     * so observers of an earlier pattern stop writing into this view.
     */
    private val configuredObserverRemovals = mutableListOf<() -> Unit>()

    /**
     * Wraps the callback in its own Observer instance so that exactly that instance can be passed
     * to removeObserver when the next configure runs.
     */
    private fun <T> LiveData<T>.observeConfigured(lifecycleOwner: LifecycleOwner, onChanged: (T) -> Unit) {
        val observer = Observer<T> { onChanged(it) }
        observe(lifecycleOwner, observer)
        configuredObserverRemovals += { removeObserver(observer) }
    }

    /**
     * Inflates the card strip into this view and wires skeleton, stub, folder title and
     * item-presence handling to the view model.
     */
    private fun <MODEL> configureHorizontalCards(
        lifecycleOwner: LifecycleOwner,
        viewModel: CollectionViewModel<*, MODEL>,
        pattern: AttachmentListCollectionViewPattern.Horizontal<MODEL>,
        currentFolderViewModel: CurrentFolderViewModel,
        isShowCurrentFolderView: Boolean
    ) {
        val binding = AttachmentListComponentHorizontalCardsViewBinding
            .inflate(LayoutInflater.from(context), this, true)
        // The skeleton shows 10 placeholder copies of the horizontal file item until the first
        // non-empty data or a visible stub arrives.
        var skeleton: Skeleton? = null
        if (pattern.isSkeletonLoadingEnabled) {
            skeleton = SkeletonViewUtils.createSkeleton(binding.listView, R.layout.attachmentsui_horizontal_item_file, 10)
            skeleton.showSkeleton()
        } else {
            // Without a skeleton, the whole component starts with setNotGone(false); the
            // dataChange handler below reverses this with setNotGone(true) once items exist.
            setNotGone(false)
        }

        // Keeps the horizontal strip out of nested scrolling with its parent.
        binding.listView.isNestedScrollingEnabled = false
        binding.listView.bindWithViewModel(viewModel)
        binding.listView.subscribeToDataChange(viewModel, pattern.mapper, pattern.backgroundColor)

        // Card mode has no stub view, so a true stubVisibility hides the whole component and drops
        // the skeleton. A false value changes nothing; only dataChange can show the component
        // again.
        viewModel.stubVisibility.observeConfigured(lifecycleOwner) {
            log("stubVisibility - $it")
            if (it) {
                skeleton?.hideSkeleton()
                setNotGone(false)
            }
        }
        // The title shows only when the flag is set and the text is not blank; for example, an
        // empty string or null hides it.
        currentFolderViewModel.currentFolderTitle
            .onEach {
                binding.title.text = it
                binding.title.setNotGone(isShowCurrentFolderView && !it.isNullOrBlank())
            }
            .launchIn(scope)

        // The first empty emission must not hide the view before the list is loaded
        var isFirstChanged = true
        // Trace: if the first emission is empty, it is skipped and the flag turns false, and a
        // later empty emission hides the view and reports false. If the first emission is
        // non-empty, the view shows at once. Results are moved to the main thread because the
        // handler touches views.
        viewModel.dataChange
            .map { data -> !data.allItems.isEmpty() }.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!isFirstChanged || it) {
                    pattern.hasItemsChangeListener.invoke(it)
                    skeleton?.hideSkeleton()
                    setNotGone(it)
                }
                isFirstChanged = false
            }
            .storeIn(compositeDisposable)
    }

    /**
     * Inflates the table layout and connects refresh, stub, throbber, folder header, reset events,
     * bottom buttons, check counter and list data to the view model and pattern.
     */
    private fun <MODEL> configureTable(
        lifecycleOwner: LifecycleOwner,
        viewModel: CollectionViewModel<*, MODEL>,
        pattern: AttachmentListCollectionViewPattern.Vertical<MODEL>,
        currentFolderViewModel: CurrentFolderViewModel,
        isShowCurrentFolderView: Boolean,
        scrollHelper: ScrollHelper?,
        resetStateEvent: ResetStateEvent
    ) {
        val binding = AttachmentListComponentTableViewBinding
            .inflate(LayoutInflater.from(context), this, true)
        // Keeps 5 off-screen holders cached, and raises the recycled pool to 25 holders for each
        // of view types 0, 1 and 3.
        binding.attachmentListView.setItemViewCacheSize(5)

        with(binding.attachmentListView.recycledViewPool) {
            setMaxRecycledViews(0, 25)
            setMaxRecycledViews(1, 25)
            setMaxRecycledViews(3, 25)
        }

        // Adds the dimension as a bottom offset to the last item only.
        val decoration = Decoration()
        decoration.When(LastItemPredicate())
        val offsetProvider = BaseOffsetProvider()
        offsetProvider.bottom =
            resources.getDimensionPixelSize(R.dimen.attachmentsui_list_view_last_document_list_item_offset)
        decoration.offsets = offsetProvider
        binding.attachmentListView.addItemDecoration(decoration)

        // Pull-to-refresh is wired only when the pattern has a handler. The handler is read again
        // at each refresh, and the refresh state LiveData drive whether the gesture is enabled and
        // whether the spinner shows.
        if (pattern.pullToRefreshHandler != null) {
            binding.refreshLayout.setOnRefreshListener { pattern.pullToRefreshHandler?.onRefresh() }
            viewModel.refreshIsAvailable.observeConfigured(lifecycleOwner) { refreshIsAvailable ->
                log("refreshIsAvailable - $refreshIsAvailable")
                binding.refreshLayout.isEnabled = refreshIsAvailable
            }
            viewModel.isRefreshing().observeConfigured(lifecycleOwner) { isRefreshing ->
                log("isRefreshing - $isRefreshing")
                binding.refreshLayout.isRefreshing = isRefreshing
            }
        } else {
            // Without a handler, the refresh layout is cut out of the hierarchy. Its children are
            // removed first, because adding the content container to the coordinator while it
            // still has a parent would throw.
            val area = binding.contentContainer
            binding.refreshLayout.removeAllViews()
            binding.coordinatorLayout.removeView(binding.refreshLayout)
            binding.coordinatorLayout.addView(area)
        }

        viewModel.centralThrobberVisibility.observeConfigured(lifecycleOwner) {
            log("centralThrobberVisibility - $it")
            binding.centralProgressBar.setNotGone(it)
        }
        // A null factory is ignored, so the stub keeps its previous content.
        viewModel.stubFactory.observeConfigured(lifecycleOwner) {
            log("stubFactory - $it")
            it?.let(binding.stubView::setContent)
        }
        viewModel.stubVisibility.observeConfigured(lifecycleOwner) {
            log("stubVisibility - $it")
            binding.stubView.setNotGone(it)
        }

        // On reset, the list is emptied and the stub hidden. If the bottom buttons are hidden, a
        // soft fake scroll-up event goes to the optional scroll helper.
        resetStateEvent.onResetStateEvent.onEach {
            binding.attachmentListView.setListData(Plain(emptyList()))
            binding.stubView.setNotGone(false)
            if (!pattern.controlButtonsHandler.isControlButtonsVisible.value) {
                scrollHelper?.sendFakeScrollEvent(ScrollEvent.SCROLL_UP_FAKE_SOFT)
            }
        }.launchIn(scope)

        // Unlike card mode, a blank but non-null title is still shown, and only null hides the
        // header. When the flag is off, emissions are ignored and the header stays hidden by the
        // branch below.
        currentFolderViewModel.currentFolderTitle
            .onEach {
                if (isShowCurrentFolderView) {
                    if (it != null) {
                        binding.currentFolderView.setTitle(it)
                        binding.currentFolderView.visibility = View.VISIBLE
                    } else {
                        binding.currentFolderView.visibility = View.GONE
                    }
                }
            }
            .launchIn(scope)

        if (isShowCurrentFolderView) {
            binding.currentFolderView.setOnClickListener {
                currentFolderViewModel.onCurrentFolderClicked()
            }
        } else {
            binding.currentFolderView.visibility = View.GONE
            binding.currentFolderView.setOnClickListener(null)
        }

        binding.attachmentListView.bindWithViewModel(viewModel)

        // Bottom button clicks pass their id straight to the pattern's handler.
        binding.bottomControls.setOnBottomButtonClickListener(
            object : SbisBottomButtonsView.OnBottomButtonClickListener {
                override fun onBottomButtonClick(id: Int) {
                    pattern.controlButtonsHandler.onControlButtonClick(id)
                }
            }
        )
        // Each emitted value goes to addButtons on the bottom controls.
        pattern.controlButtonsHandler.controlButtons
            .onEach {
                binding.bottomControls.addButtons(it)
            }
            .launchIn(scope)

        // Showing the buttons sends SCROLL_DOWN_FAKE and hiding them sends SCROLL_UP_FAKE, before
        // the visibility changes.
        pattern.controlButtonsHandler.isControlButtonsVisible
            .onEach {
                scrollHelper?.sendFakeScrollEvent(if (it) ScrollEvent.SCROLL_DOWN_FAKE else ScrollEvent.SCROLL_UP_FAKE)
                binding.bottomControls.visibility = if (it) View.VISIBLE else View.GONE
            }
            .launchIn(scope)

        pattern.controlButtonsHandler.controlButtonEnabledState
            .onEach { state ->
                binding.bottomControls.setButtonEnabled(state.buttonId, state.isEnabled)
            }
            .launchIn(scope)

        // Enabled shows the counter text filled in with its count, and Disabled hides the counter.
        pattern.checkCounterStateProvider.checkCounterState
            .onEach { state ->
                binding.checkCounter.run {
                    when (state) {
                        is CheckCounterState.Enabled -> {
                            visibility = View.VISIBLE
                            text = context.getString(R.string.attachmentsui_check_counter_template, state.count)
                        }
                        is CheckCounterState.Disabled -> visibility = View.GONE
                    }
                }
            }
            .launchIn(scope)

        // After each completed item set, the list scrolls smoothly back to position 0.
        binding.attachmentListView
            .subscribeToDataChange(
                viewModel = viewModel,
                vmMapper = pattern.mapper,
                backgroundColor = pattern.backgroundColor,
                onSetItemsCompleted = {
                    binding.attachmentListView.smoothScrollToPosition(0)
                }
            )
    }

    /**
     * Adds the instance hash code so log lines from several components can be told apart.
     */
    private fun log(message: String) {
        logAttachmentsCRUD3("AttachmentListCollectionView ${this.hashCode()} $message")
    }

    /**
     * Maps each dataChange emission with a DataChangeMapper created for this subscription. Every
     * item is wrapped, with the same section options, around the pattern mapper's result. The
     * subscription is stored so the next configure or onDestroy releases it.
     */
    private fun <MODEL, VM> SbisList.subscribeToDataChange(
        viewModel: CollectionViewModel<*, MODEL>,
        vmMapper: AttachmentVMMapper<MODEL, VM>,
        backgroundColor: ForceBackgroundColor,
        onSetItemsCompleted: () -> Unit = {}
    ) {
        val dataChangeMapper = DataChangeMapper<MODEL>()
        val sectionOptions = Options(false, 0, false, null, false, false)
        val mapItem = { item: MODEL -> ItemWithSection(sectionOptions, vmMapper.map(item)) }
        subscribeToDataChange(
            viewModel.dataChange.map { dataChange -> dataChangeMapper.map(dataChange, mapItem) },
            null,
            backgroundColor,
            onSetItemsCompleted
        )
            .storeIn(compositeDisposable)
    }

    /**
     * Данный метод необходимо вызывать при изменении конфигурации отображения вью
     */
    fun <MODEL, VM> configure(config: Config<MODEL, VM>) {
        // Without a view-tree owner there is nothing to scope observers to, so safeThrow reports
        // the problem and configure returns without touching the current layout.
        val lifecycleOwner = findViewTreeLifecycleOwner()
        if (lifecycleOwner == null) {
            safeThrow(IllegalStateException("ViewTreeLifecycleOwner not found"))
            return
        }
        // Each configure call registers this same observer object, so onDestroy can release the Rx
        // and coroutine work.
        lifecycleOwner.lifecycle.addObserver(this)

        // Teardown runs before inflation so that subscriptions, flows and observers of the
        // previous pattern stop before their bindings' views are removed and new ones are created.
        compositeDisposable.clear()
        scope.coroutineContext.cancelChildren()
        configuredObserverRemovals.forEach { it() }
        configuredObserverRemovals.clear()
        removeAllViews()

        val pattern = config.pattern
        // A pattern that is neither Vertical nor Horizontal leaves the view empty after teardown.
        when {
            pattern is AttachmentListCollectionViewPattern.Vertical -> configureTable(
                lifecycleOwner,
                config.viewModel,
                pattern,
                config.currentFolderViewModel,
                config.isShowCurrentFolderView,
                config.scrollHelper,
                config.resetStateEvent
            )
            pattern is AttachmentListCollectionViewPattern.Horizontal -> configureHorizontalCards(
                lifecycleOwner,
                config.viewModel,
                pattern,
                config.currentFolderViewModel,
                config.isShowCurrentFolderView
            )
        }
    }

    /**
     * Only onDestroy reacts to the lifecycle; the other callbacks do nothing.
     */
    override fun onCreate(owner: LifecycleOwner) = Unit

    /**
     * LiveData observers tied to this owner are removed by LiveData itself on destroy, so only the
     * scope and the Rx subscriptions are released here.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        scope.cancel()
        compositeDisposable.dispose()
    }

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit

    /**
     * Конфигурация за отображение и поведение
     *
     * @property viewModel вью-модель списка вложений
     * @property pattern паттерн дополнительного поведения и настроек отображения коллекции
     * @property currentFolderViewModel вью-модель текущей папки
     * @property isShowCurrentFolderView флаг указывающий показывать или нет шильник текущей папки
     */
    data class Config<MODEL, VM>(
        val viewModel: CollectionViewModel<*, MODEL>,
        val pattern: AttachmentListCollectionViewPattern<MODEL, VM>,
        val currentFolderViewModel: CurrentFolderViewModel,
        val isShowCurrentFolderView: Boolean,
        val scrollHelper: ScrollHelper? = null,
        val resetStateEvent: ResetStateEvent
    )
}
