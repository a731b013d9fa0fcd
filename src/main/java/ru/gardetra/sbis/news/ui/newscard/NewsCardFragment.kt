/*
 * Shows one news item as a card: a toolbar over a list whose adapter joins the content sections of
 * a NewsContentSectionManager with a trailing CommentListSection, plus a message panel and a
 * floating button panel. The presenter comes from a lazily built DI component and pushes
 * NewsCardViewModel objects into displayData, which spreads them over the toolbar, banner,
 * sections and floating button. Keyboard open and close measurements keep keyboardHeight current,
 * and the list's bottom padding is always keyboard height plus message panel height; the same
 * value places the floating button panel. initListView must run before onViewCreated, because
 * onViewCreated uses commentSection before calling super.
 */
package ru.gardetra.sbis.news.ui.newscard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.LazyThreadSafetyMode
import ru.gardetra.sbis.base_components.adapter.sectioned.MultiSectionAdapter
import ru.gardetra.sbis.base_components.adapter.sectioned.visibility.dispatcher.AbstractVisibleRangeDispatcher
import ru.gardetra.sbis.base_components.adapter.sectioned.visibility.dispatcher.VisibleRangeDispatcher
import ru.gardetra.sbis.base_components.adapter.universal.UniversalBindingItem
import ru.gardetra.sbis.common.util.AdjustResizeHelper
import ru.gardetra.sbis.common.util.CommonUtils
import ru.gardetra.sbis.common.util.DeviceConfigurationUtils
import ru.gardetra.sbis.common.util.UUIDUtils
import ru.gardetra.sbis.common.util.theme.SbisThemedContextFactory
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.design.container.DimType
import ru.gardetra.sbis.design.container.createParcelableViewContainer
import ru.gardetra.sbis.design.container.locator.AnchorHorizontalLocator
import ru.gardetra.sbis.design.container.locator.AnchorVerticalLocator
import ru.gardetra.sbis.design.container.locator.HorizontalAlignment
import ru.gardetra.sbis.design.container.locator.VerticalAlignment
import ru.gardetra.sbis.design.context_menu.DefaultItem
import ru.gardetra.sbis.design.context_menu.SbisMenu
import ru.gardetra.sbis.design.context_menu.showMenu
import ru.gardetra.sbis.design.list_utils.AbstractListView
import ru.gardetra.sbis.design.list_utils.decoration.Decoration
import ru.gardetra.sbis.design.list_utils.decoration.dsl.And
import ru.gardetra.sbis.design.list_utils.decoration.dsl.When
import ru.gardetra.sbis.design.list_utils.decoration.dsl.nextViewTypeNotIn
import ru.gardetra.sbis.design.list_utils.decoration.dsl.viewType
import ru.gardetra.sbis.design.list_utils.decoration.dsl.viewTypeIn
import ru.gardetra.sbis.design.list_utils.decoration.offset.BottomOffsetProvider
import ru.gardetra.sbis.design.list_utils.util.enforceSingleScrollDirection
import ru.gardetra.sbis.design.navigation.view.view.fab.behavior.FabHideOnScrollBehavior
import ru.gardetra.sbis.design.text_span.SimpleInformationView
import ru.gardetra.sbis.design.theme.global_variables.Offset
import ru.gardetra.sbis.design.utils.KeyboardUtils
import ru.gardetra.sbis.message_panel.model.ShareContent
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation
import ru.gardetra.sbis.mvp.fragment.BaseCardFragment
import ru.gardetra.sbis.news.R
import ru.gardetra.sbis.news.data.model.MotivationEventData
import ru.gardetra.sbis.news.databinding.NewsFragmentNewsCardBinding
import ru.gardetra.sbis.news.databinding.NewsToolbarContentBinding
import ru.gardetra.sbis.news.di.NewsBaseComponent
import ru.gardetra.sbis.news.di.NewsSingletonComponentProvider
import ru.gardetra.sbis.news.di.newscard.DaggerNewsCardComponent
import ru.gardetra.sbis.news.ui.newscard.adapter.FeedAccessGranted
import ru.gardetra.sbis.news.ui.newscard.adapter.NewsCardViewModel
import ru.gardetra.sbis.news.ui.newscard.adapter.viewmodel.repostconstructor.RepostVisibilityScopeClickHandler
import ru.gardetra.sbis.news.ui.newscard.sections.NewsContentSectionManager
import ru.gardetra.sbis.news.ui.newscard.sections.newsrating.NewsRatingSection
import ru.gardetra.sbis.news.ui.newslist.adapter.viewmodel.BannerViewData
import ru.gardetra.sbis.news.util.MotivationNewsUtil
import ru.gardetra.sbis.news.util.NewsActionBlockSettingsFactory
import ru.gardetra.sbis.news.util.NewsUtil
import ru.gardetra.sbis.news.util.showDialog
import ru.gardetra.sbis.news.view.BottomBackgroundDecoration
import ru.gardetra.sbis.news.view.NewsBannerToolbarDecorator
import ru.gardetra.sbis.news.view.NewsListFocusScrollManager
import ru.gardetra.sbis.news.view.listview.DefaultStubViewContentFactory
import ru.gardetra.sbis.news.view.listview.NewsListView
import ru.gardetra.sbis.news.view.listview.PreparedInformationContent
import ru.gardetra.sbis.news.view.listview.layout.NewsCardLayoutManager
import ru.gardetra.sbis.pushnotification.PushType
import ru.gardetra.sbis.pushnotification.contract.PushCancelContract
import ru.gardetra.sbis.pushnotification.di.PushNotificationComponentProvider
import ru.gardetra.sbis.socnet_comment.data.CommentListShareContent
import ru.gardetra.sbis.socnet_comment.ui.commentlist.CommentListSection
import ru.gardetra.sbis.socnet_comment.ui.commentlist.CommentMessagePanelController
import ru.gardetra.sbis.socnet_common.util.AttachmentOpenHelper
import ru.gardetra.sbis.socnet_common.util.DelegateAttachmentOpenHelper
import ru.gardetra.sbis.socnet_common.util.PopupNotification
import ru.gardetra.sbis.socnet_common.util.addRightButton2
import ru.gardetra.sbis.socnet_common.util.getRightButton2
import ru.gardetra.sbis.socnet_common.util.popupErrorDelegate
import ru.gardetra.sbis.socnet_common.util.showSafely
import ru.gardetra.sbis.socnet_common.util.updateBottomPadding
import java.util.UUID

/**
 * Фрагмент карточки новости.
 * Содержит в себе список и тулбар.
 * Задача генерации, показа и обновления данных и реагирования на действия возложена на
 * [NewsCardContract.Presenter].
 * Все данные для отрисовки записываются во ViewModel [NewsCardViewModel]
 */
open class NewsCardFragment :
    BaseCardFragment<NewsCardContract.View, NewsCardContract.Presenter, NewsCardViewModel, SimpleInformationView.Content>(),
    NewsCardContract.View,
    AdjustResizeHelper.KeyboardEventListener,
    CommentListSection.ActionListener,
    NewsRatingSection.ActionListener,
    PopupConfirmation.DialogYesNoWithTextListener,
    PopupConfirmation.DialogItemClickListener,
    NewsContentSectionManager.ShowHideStubDelegate {

    /**
     * Root binding inflated in createView; viewHolder and toolbarContent read through it, so
     * neither may be touched before createView runs.
     */
    private lateinit var binding: NewsCardViewBinding

    /**
     * Last measured keyboard height in pixels, zero while closed; onKeyboardOpenMeasure sets it,
     * onKeyboardCloseMeasure clears it, and onSaveInstanceState stores only whether it is above
     * zero.
     */
    private var keyboardHeight = 0
    /**
     * Restored from SHOW_KEYBOARD_KEY and used once in onResume, which clears it before reopening
     * the keyboard.
     */
    private var showKeyboardOnResume = false

    /**
     * Built in initListView from the content sections followed by the comment section.
     */
    private lateinit var adapter: MultiSectionAdapter<UniversalBindingItem>

    /**
     * Set in initListView; the same instance receives every view model in displayData and every
     * refreshSections call.
     */
    private lateinit var contentSectionManager: NewsContentSectionManager<NewsCardFragment>
    private lateinit var commentSection: CommentListSection
    /**
     * Created in initListView; also drives state saving, keyboard hiding and the
     * subscribe/unsubscribe pair in onResume and onPause.
     */
    private lateinit var focusScrollManager: NewsListFocusScrollManager
    /**
     * Created in createView around the toolbar; decorate is called once there and again on every
     * displayData.
     */
    private lateinit var bannerDecorator: NewsBannerToolbarDecorator
    /**
     * Null while not added to the list; overDrawBottomBackground keeps this field and the list in
     * step so the decoration is added at most once.
     */
    private var bottomBackgroundDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Признак, что устройство физически планшет, но карточка открыта не в планшетном режиме.
     */
    private val isTabletFullScreen: Boolean
        get() = physicallyIsTablet && !tabletAction

    /**
     * Вью карточки новости.
     */
    val viewHolder: NewsFragmentNewsCardBinding
        get() = binding.content

    /**
     * Toolbar content binding, which takes the toolbar view model and the title click handler.
     */
    val toolbarContent: NewsToolbarContentBinding
        get() = binding.toolbarContent

    /**
     * DI компонент для карточки новости.
     */
    val component: NewsBaseComponent by lazy(LazyThreadSafetyMode.NONE) {
        // Built on first access with no thread synchronisation, so it must be read on the main
        // thread after arguments are set and the fragment is attached, since it reads
        // requireArguments, the themed context and isTablet; isRepost is always false here.
        DaggerNewsCardComponent.builder()
            .newsSingletonComponent(NewsSingletonComponentProvider.get())
            .newsUuid(newsUuid)
            .isRepost(false)
            .transferModel(transferModel)
            .targetMessageUuid(UUIDUtils.fromString(messageUuid))
            .targetThemeUuid(UUIDUtils.fromString(themeUuid))
            .pendingReply(pendingReply)
            .themeContext(SbisThemedContextFactory.createFrom(this))
            .shareContent(CommentListShareContent.fromArguments(requireArguments()))
            .isTablet(isTablet)
            .build()
    }

    /**
     * Признак открытия карточки в планшетном режиме, переданный в аргументах
     */
    private val tabletAction: Boolean
        get() = arguments?.getBoolean("tablet_action") ?: false

    /**
     * Признак физически планшет
     */
    private val physicallyIsTablet: Boolean
        get() = DeviceConfigurationUtils.isTablet(requireContext())

    /**
     * Признак, что карточка открыта в планшетном режиме на планшете
     */
    val isTablet: Boolean
        get() = physicallyIsTablet && tabletAction

    /**
     * Left empty because createPresenter takes the presenter straight from component.
     */
    override fun inject() {
        //внедрение зависимостей в презентер осуществляется через компонент
    }

    /**
     * Предоставляет уникальный идентификатор новости, для которой был
     * открыт данный фрагмент
     *
     * @return - uuid новости или пустая строка, если он не передан
     */
    val newsUuid: String
        get() {
            // A null or empty argument is reported through handleException instead of thrown, and
            // the getter then returns an empty string so the component can still be built.
            val uuid = arguments?.getString("news_uuid")
            return if (uuid.isNullOrEmpty()) {
                CommonUtils.handleException(
                    IllegalArgumentException("Error creating NewsCardComponent, newsUuid cannot be null")
                )
                ""
            } else {
                uuid
            }
        }

    /**
     * Read from the arguments on every access; null when the extra is absent.
     */
    private val transferModel: NewsCardTransferModel?
        get() =
            arguments?.getParcelable("NewsActivity.TRANSFER_MODEL_EXTRA")

    /**
     * Non-null only when the transfer model carries MotivationEventData; initToolbar picks
     * motivation or news styling from it.
     */
    private val motivationData: MotivationEventData?
        get() = transferModel?.eventData as? MotivationEventData

    /**
     * Uuid целевого сообщения из аргументов
     */
    private val messageUuid: String?
        get() = arguments?.getString("news_message_uuid")

    /**
     * Uuid целевой темы комментариев из аргументов
     */
    private val themeUuid: String?
        get() = arguments?.getString("news_comment_uuid")

    /**
     * Признак отложенного ответа из аргументов
     */
    private val pendingReply: Boolean
        get() = arguments?.getBoolean("news_activity_pending_reply") ?: false

    /**
     * The RecyclerView inside the base class list view; null until that list view exists.
     */
    override val listView: RecyclerView?
        get() = listView_?.recyclerView

    override val listViewId: Int
        get() = R.id.news_list_view

    /**
     * Wires the list: content sections come first and the comment section is appended last, so
     * comments always follow the content. The presenter fills most listener roles of the section
     * manager, and the attachment helper and action block factory are shared with the comment
     * section.
     */
    override fun initListView(listView: AbstractListView<*, SimpleInformationView.Content>) {
        super.initListView(listView)

        listView.setHasFixedSize(true)
        // With splitting disabled, a second touch goes to the same child as the first, and is not
        // delivered to another item.
        listView.setMotionEventSplittingEnabled(false)
        listView.recyclerView.enforceSingleScrollDirection()

        val attachmentOpenHelper = createAttachmentOpenHelper()
        // One factory, configured by isTabletFullScreen, is passed to the content sections and to
        // the comment rating settings, so both use the same action block settings.
        val factory = NewsActionBlockSettingsFactory(isTabletFullScreen)

        contentSectionManager = NewsContentSectionManager(
            this,
            presenter,
            attachmentOpenHelper,
            presenter,
            this,
            factory,
            presenter,
            presenter,
            presenter,
            presenter,
            getRepostVisibilityScopeClickHandler(),
            this,
            this,
            this,
        )

        // messageUuid targets a comment, and scrolling to comments defaults to false when there is
        // no transfer model.
        commentSection = CommentListSection(
            this,
            this,
            attachmentOpenHelper,
            this,
            messageUuid,
            transferModel?.scrollToComments ?: false,
            CommentListSection.RatingSettings(factory)
        )

        // toMutableList makes a new list, so adding the comment section does not change the
        // manager's own section list.
        adapter = MultiSectionAdapter<UniversalBindingItem>().apply {
            setSections(contentSectionManager.sectionList.toMutableList().also {
                it.add(commentSection)
            })
        }

        // The dispatcher watches the RecyclerView and reports visible ranges to the adapter, which
        // is registered as its observer.
        val visibilityListener: AbstractVisibleRangeDispatcher = VisibleRangeDispatcher(listView.recyclerView)
        visibilityListener.addObserver(adapter)

        listView.setAdapter(adapter)

        // Every scroll passes the vertical delta and the current scroll state to the presenter.
        listView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                presenter.onScroll(dy, recyclerView.scrollState)
            }
        })

        (listView as? NewsListView)?.stubContentFactory =
            DefaultStubViewContentFactory(requireContext(), { presenter.onRefresh() })

        // Attached to the same RecyclerView; the null and true arguments are passed to the manager
        // as given.
        focusScrollManager = NewsListFocusScrollManager(listView.recyclerView, null, true)
    }

    /**
     * Hook for subclasses; this class passes no repost visibility handler to the section manager.
     */
    open fun getRepostVisibilityScopeClickHandler(): RepostVisibilityScopeClickHandler? {
        return null
    }

    /**
     * Returns -1 instead of a resource id; the toolbar here comes from the binding in initToolbar.
     */
    override val toolbarId: Int
        get() = -1

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // The card list uses its own layout manager, not the base class default.
        return NewsCardLayoutManager(requireContext())
    }

    override fun createPresenter(): NewsCardContract.Presenter {
        // Reading component here triggers the lazy DI build on first call.
        return component.presenter
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The toolbar banner is decorated at creation only on a phone and only for banner type
        // BANNER; later view models decorate it again through displayData.
        binding = NewsCardViewBinding.inflate(inflater, container)

        val toolbar = binding.content.newsToolbar
        bannerDecorator = NewsBannerToolbarDecorator(toolbar)
        val transferModel = transferModel
        transferModel?.bannerData?.takeIf { !physicallyIsTablet && it.type == BannerViewData.Type.BANNER }?.let(bannerDecorator::decorate)

        initToolbar()

        return binding.root
    }

    private fun initToolbar() {
        val newsToolbar = viewHolder.newsToolbar

        // The overflow button starts hidden; displayData shows it only when feedActions is
        // non-empty. A click hides the keyboard first, then asks the presenter, which answers
        // through showOptionsMenu anchored to this button.
        newsToolbar.addRightButton2(SbisMobileIcon.Icon.smi_navBarMore).apply {
            visibility = View.GONE
            setOnClickListener {
                hideKeyboard()
                presenter.onShowMenuClicked()
            }
        }

        // With the default hideBackButton, the back button is hidden only in tablet mode on a
        // tablet.
        if (hideBackButton()) {
            newsToolbar.setShowBackButton(false)
        } else {
            newsToolbar.setShowBackButton(true)
            newsToolbar.backBtn?.setOnClickListener { presenter.onToolbarBackClick() }
        }

        // apply returns the non-null motivation data, so the elvis branch runs only when
        // motivationData is null; a card therefore gets exactly one of the two stylings.
        motivationData?.apply { stylizeAsMotivation(positive) } ?: stylizeAsNews()
        toolbarContent.root.setOnClickListener { presenter.onToolbarContentClick() }
        toolbarContent.newsTitleView.setTitleOnClickListener {
            presenter.onToolbarTitleClick()
        }
    }

    /**
     * Если true, то кнопка назад на тулбаре будет скрыта.
     *
     * @return Если true, то кнопка назад на тулбаре будет скрыта.
     */
    open fun hideBackButton(): Boolean {
        // Subclasses can override this; the default hides the button exactly when isTablet is
        // true.
        return isTablet
    }

    /**
     * Обновляет секции контента и комментариев.
     */
    override fun refreshSections() {
        // Content sections refresh before the comment section.
        contentSectionManager.refresh()
        commentSection.refresh()
    }


    /**
     * Stores only a flag: a keyboard 600 px high saves true, which restoreFromBundle copies into
     * showKeyboardOnResume so onResume reopens it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SHOW_KEYBOARD_KEY, keyboardHeight > 0)
        commentSection.onSaveInstanceState(outState)
        focusScrollManager.onSaveInstanceState(outState)
    }

    /**
     * When the key is missing, the current value of showKeyboardOnResume is kept as the default.
     */
    override fun restoreFromBundle(savedInstanceState: Bundle) {
        super.restoreFromBundle(savedInstanceState)
        showKeyboardOnResume =
            savedInstanceState.getBoolean(
                SHOW_KEYBOARD_KEY,
                showKeyboardOnResume
            )
        focusScrollManager.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Each time the card starts, pending notifications of both news push types for this news item
     * are cancelled.
     */
    override fun onStart() {
        super.onStart()
        val pushCenter = PushNotificationComponentProvider.get(requireContext()).pushCenter
        val params = PushCancelContract.createDocumentParams(newsUuid)
        pushCenter.cancel(PushType.NEWS, params)
        pushCenter.cancel(PushType.SABYGET_NEWS, params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The message panel controller is attached and comment state restored before
        // super.onViewCreated; the controller's callback value reaches updateListViewPadding as
        // the scroll offset.
        commentSection.attachMessagePanelController(
            CommentMessagePanelController(viewHolder.root, viewHolder.newsMessagePanel, this) {
                updateListViewPadding(it)
            }
        )

        commentSection.onRestoreInstanceState(savedInstanceState)

        super.onViewCreated(view, savedInstanceState)
        // The layout binding gets the presenter and is flushed at once so its bindings are in
        // place before restoreFromBundle.
        viewHolder.presenter = presenter
        viewHolder.executePendingBindings()
        if (savedInstanceState != null) {
            restoreFromBundle(savedInstanceState)
        }

    }

    /**
     * Pushes one view model into every part of the screen; it is also reused by displayEmptyData
     * to reset the card.
     */
    override fun displayData(data: NewsCardViewModel) {
        toolbarContent.toolbarVM = data.toolbarVM

        bannerDecorator.decorate(data.bannerViewData)

        // Adds or removes the bottom background decoration to match the model.
        overDrawBottomBackground(data.overDrawBottomBackground)

        viewHolder.newsToolbar.getRightButton2()?.apply {
            visibility = if (data.feedActions?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }

        contentSectionManager.setData(data)

        // With comments the section is attached and given the counter, send permission and count;
        // without them it is detached and cleared with a null counter and sending disabled.
        if (data.hasComments) {
            commentSection.attachToView()
            commentSection.setSectionData(data.counterUuid, data.canSendComment, commentCount = data.commentCount)
        } else {
            commentSection.detachFromView()
            commentSection.setSectionData(null, false)
        }

        // also returns the same model, so the null check below hides the panel whenever the model
        // or its button data is missing.
        val floatingButtonModel = data.webViewButtonData?.model?.also {
            viewHolder.newsCardFloatingButtonPanel.visibility = View.VISIBLE
            viewHolder.newsCardFloatingButton.model = it
        }

        if (floatingButtonModel == null) {
            viewHolder.newsCardFloatingButtonPanel.visibility = View.GONE
        }

        // Flushes pending data binding so the new toolbar model and button model show in the same
        // frame.
        viewHolder.executePendingBindings()
    }

    /**
     * Intentionally left with no action here.
     */
    override fun clearData() {
    }

    override fun clearListFocus() {
        viewHolder.newsListView.recyclerView.clearFocus()
    }

    /**
     * Показывает или скрывает индикатор загрузки списка
     */
    override fun showLoadingProcess(show: Boolean) {
        // When hiding, progress is turned off only if no content section is still loading, while
        // the pull-to-refresh indicator always stops; for example show false with isLoading true
        // keeps progress but still calls setRefreshing(false).
        val listView = viewHolder.newsListView

        if (!show) {
            if (!contentSectionManager.isLoading) {
                listView.setInProgress(show)
                listView.updateViewState()
            }
        } else {
            listView.setInProgress(show)
            listView.updateViewState()
        }
        if (!show) {
            listView.setRefreshing(false)
        }
    }

    /**
     * Uses the news showDialog extension with true to show the wait dialog; hideWaitDialog passes
     * false.
     */
    override fun showWaitDialog() {
        showDialog(true)
    }

    override fun hideWaitDialog() {
        showDialog(false)
    }

    /**
     * The keyboard is forced closed before rating options appear, through the same path as comment
     * options.
     */
    override fun onShowRatingOption() {
        forceHideKeyboard()
    }

    override fun onShowCommentOptions() {
        forceHideKeyboard()
    }

    override val presenterView: NewsCardContract.View
        get() = this

    /**
     * Resource based and plain message errors go through popupErrorDelegate.
     */
    override fun showLoadingError(errorTextResId: Int) {
        popupErrorDelegate().showLoadingError(errorTextResId)
    }

    /**
     * Resolves the resource to text and passes it to the message and network flag overload.
     */
    override fun showLoadingError(stringResource: Int, isNetworkError: Boolean) {
        showLoadingError(getString(stringResource), isNetworkError)
    }

    /**
     * Network errors are reworded by NewsUtil and shown through popupErrorDelegate; other errors
     * use a PopupNotification error popup.
     */
    override fun showLoadingError(message: String, isNetworkError: Boolean) {
        if (isNetworkError) {
            showLoadingError(NewsUtil.prepareNetworkErrorMessage(requireContext(), message))
        } else {
            PopupNotification.showError(requireContext(), message)
        }
    }

    override fun showLoadingError(message: String) {
        popupErrorDelegate().showLoadingError(message)
    }

    /**
     * Safe calls make both stub methods do nothing while the base list view is absent.
     */
    override fun hideStub() {
        listView_?.hideInformationView()
    }

    override fun showStub(stubContent: PreparedInformationContent) {
        // Showing a stub also ends the loading indicator, subject to the isLoading check in
        // showLoadingProcess.
        listView_?.showInformationViewData(stubContent)
        showLoadingProcess(false)
    }

    /**
     * Открывает ответ на комментарий в секции комментариев.
     * @param themeUuid uuid темы комментария.
     * @param messageUuid uuid сообщения на которое надо ответить.
     * @param counterUuid uuid счетчика.
     * @param showKeyboard Надо ли показывать клавиатуру.
     */
    override fun replyComment(
        themeUuid: UUID,
        messageUuid: UUID,
        counterUuid: UUID,
        showKeyboard: Boolean
    ) {
        // Passes all four values straight to the comment section.
        commentSection.replyComment(themeUuid, messageUuid, counterUuid, showKeyboard)
    }

    /**
     * Every negative answer goes to the comment section, whatever the request code.
     */
    override fun onNo(requestCode: Int, text: String?) {
        commentSection.onNo(requestCode, text)
    }

    /**
     * Only INACCESSIBILITY_DIALOG_CODE (0) is handled by the presenter; any other code, including
     * LOADING_ERROR_DIALOG_CODE (100), goes to the comment section.
     */
    override fun onYes(requestCode: Int, text: String?) {
        if (requestCode == INACCESSIBILITY_DIALOG_CODE) {
            presenter.onInaccessibilityDialogOk()
        } else {
            commentSection.onYes(requestCode, text)
        }
    }

    /**
     * List dialog item clicks all belong to the comment section.
     */
    override fun onItemClicked(requestCode: Int, position: Int) {
        commentSection.onItemClicked(requestCode, position)
    }

    /**
     * The empty view gets a clickable part that opens externalUrl in a browser, with an error
     * string resource passed for the case where the link cannot be opened.
     */
    override fun showOtherAccountRequiredMessage(externalUrl: String) {
        updateEmptyView(
            SimpleInformationView.Content(
                requireContext(),
                R.string.news_not_available_error_title,
                0,
                R.string.news_not_available_error_detail_billing_full,
                hashMapOf(R.string.news_not_available_error_detail_billing_clickable to {
                    CommonUtils.openLinkInBrowser(
                        requireContext(),
                        externalUrl,
                        ru.gardetra.sbis.common.R.string.common_open_link_browser_error
                    )
                })
            )
        )
    }

    /**
     * Title and detail come from string resources, with no middle text.
     */
    override fun showAccessDeniedEmptyView() {
        updateEmptyView(
            SimpleInformationView.Content(
                getString(R.string.news_access_denied_error_title),
                null,
                getString(R.string.news_access_denied_error_detail)
            )
        )
    }

    /**
     * The card is first reset to an empty model, so old content is not left under the blocked
     * text.
     */
    override fun showBlockedEmptyView() {
        displayEmptyData()

        updateEmptyView(
            SimpleInformationView.Content(
                getString(ru.gardetra.sbis.communication_decl.R.string.communication_decl_blocked_user_content_text),
                null,
                null
            )
        )
    }

    /**
     * Builds empty view content from one resource key, with 0 for the other two resources.
     */
    override fun updateEmptyView(keyRes: Int) {
        updateEmptyView(
            SimpleInformationView.Content(requireContext(), keyRes, 0, 0)
        )
    }

    /**
     * Hides the message panel and sends a view model made of empty lists, nulls, falses, zero and
     * FeedAccessGranted through displayData, so every section and the toolbar reset.
     */
    private fun displayEmptyData() {
        viewHolder.newsMessagePanel.visibility = View.GONE

        displayData(
            data = NewsCardViewModel(
                arrayListOf(),
                arrayListOf(),
                null,
                false,
                null,
                false,
                false,
                0,
                FeedAccessGranted,
                false
            )
        )
    }

    /**
     * Not cancelable and needs event processing, so the user must press OK, which reaches onYes
     * with INACCESSIBILITY_DIALOG_CODE and then presenter.onInaccessibilityDialogOk.
     */
    override fun showInaccessibilityErrorDialog(@StringRes errorMessageRes: Int) {
        val messageDialog: DialogFragment = PopupConfirmation.newMessageInstance(
            INACCESSIBILITY_DIALOG_CODE,
            getString(errorMessageRes)
        ).requestPositiveButton(
            requireContext().getString(ru.gardetra.sbis.common.R.string.dialog_button_ok)
        ).setEventProcessingRequired(true)
        messageDialog.setCancelable(false)
        messageDialog.showSafely(childFragmentManager, INACCESSIBILITY_DIALOG_TAG)
    }

    /**
     * Unlike the inaccessibility dialog it stays cancelable, and its OK answer goes to the comment
     * section through onYes.
     */
    override fun showLoadingErrorDialog(errorMessageRes: Int) {
        val messageDialog = PopupConfirmation.newMessageInstance(
            LOADING_ERROR_DIALOG_CODE,
            getString(errorMessageRes)
        ).requestPositiveButton(
            requireContext().getString(ru.gardetra.sbis.common.R.string.dialog_button_ok)
        )
        messageDialog.showSafely(childFragmentManager, LOADING_ERROR_DIALOG_TAG)
    }

    /**
     * The menu opens only when the overflow button exists; otherwise the call does nothing.
     */
    override fun showOptionsMenu(options: List<DefaultItem>) {
        viewHolder.newsToolbar.getRightButton2()?.let { anchor ->
            SbisMenu(items = options).showMenu(
                childFragmentManager,
                anchor,
                DimType.SOLID
            )
        }
    }

    /**
     * Share content is handed to the comment section.
     */
    override fun shareContent(shareContent: ShareContent) {
        commentSection.setShareContent(shareContent)
    }

    /**
     * Calls onKeyboardCloseMeasure(0) directly so the state resets without waiting for a
     * measurement; with 0 the offset is 0, so padding is recalculated but the list is not
     * scrolled.
     */
    override fun forceHideKeyboard() {
        hideKeyboard()
        onKeyboardCloseMeasure(0)
    }

    /**
     * Скрывает клавиатуру, если её не скрыли менеджер фокуса или секция комментариев.
     */
    fun hideKeyboard() {
        // Both the focus manager and the comment section are asked every time; the system keyboard
        // is hidden directly only when both return false.
        val isHiddenByFocusManager = focusScrollManager.hideKeyboard()
        if (!commentSection.hideKeyboard() && !isHiddenByFocusManager) {
            KeyboardUtils.hideKeyboard(requireView())
        }
    }

    /**
     * The recipients popup is centred under the title text, dims with a shadow and does not close
     * on an outside touch.
     */
    override fun showRecipientsContainer(recipients: List<String>, hiddenRecipientsCount: Int) {
        val anchorView = toolbarContent.newsTitleView.titleTextView
        createParcelableViewContainer(
            RecipientsContentCreator(
                recipients,
                hiddenRecipientsCount
            )
        ).apply {
            setCloseOnTouchOutside(false)
            dimType = DimType.SHADOW
        }.show(
            childFragmentManager,
            AnchorHorizontalLocator(HorizontalAlignment.CENTER).apply {
                this.anchorView = anchorView
            },
            AnchorVerticalLocator(VerticalAlignment.BOTTOM).apply {
                this.anchorView = anchorView
            }
        )
    }

    /**
     * Works on the change in height: opening from 0 to 600 gives delta 600, and a later 600 to 650
     * resize gives 50, so padding and scroll follow only the difference. Returns true.
     */
    override fun onKeyboardOpenMeasure(keyboardHeight: Int): Boolean {
        val delta = keyboardHeight - this.keyboardHeight
        this.keyboardHeight = keyboardHeight
        updateListViewPadding(delta)
        commentSection.onKeyboardOpenMeasure(keyboardHeight)
        focusScrollManager.onKeyboardOpened()
        presenter.onKeyboardOpened(true)
        return true
    }

    /**
     * The field is zeroed before padding is recalculated, so padding falls back to the message
     * panel height, and the measured height, negated, becomes the scroll offset, e.g. -600.
     * Returns true.
     */
    override fun onKeyboardCloseMeasure(keyboardHeight: Int): Boolean {
        keyboardHeight.let { this.keyboardHeight = 0 }
        updateListViewPadding(-keyboardHeight)
        commentSection.onKeyboardCloseMeasure(keyboardHeight)
        focusScrollManager.onKeyboardClosed()
        presenter.onKeyboardOpened(false)
        return true
    }

    override fun onResume() {
        super.onResume()

        // A saved open keyboard is reopened once; otherwise a height left from before resume is
        // cleared and a global layout and relayout are forced.
        if (showKeyboardOnResume) {
            showKeyboardOnResume = false
            showKeyboard()
        } else if (keyboardHeight > 0) {
            hideKeyboard()
            viewHolder.root.viewTreeObserver.dispatchOnGlobalLayout()
            viewHolder.root.requestLayout()
        }

        // Subscribed here and unsubscribed in onPause, so the focus manager only listens while
        // resumed.
        focusScrollManager.subscribe()
    }

    override fun onPause() {
        super.onPause()

        focusScrollManager.unsubscribe()
        // The keyboard is hidden on every pause.
        hideKeyboard()
    }

    /**
     * Adds the decoration only when none is present and removes it only when one is, so repeated
     * displayData calls never stack copies.
     */
    private fun overDrawBottomBackground(overDraw: Boolean) {
        if (overDraw) {
            if (bottomBackgroundDecoration == null) {
                bottomBackgroundDecoration = BottomBackgroundDecoration(requireContext()).also(viewHolder.newsListView::addItemDecoration)
            }
        } else bottomBackgroundDecoration?.let {
            viewHolder.newsListView.removeItemDecoration(it)
            bottomBackgroundDecoration = null
        }
    }

    /**
     * Skipped while the focus manager has a pending focus.
     */
    private fun showKeyboard() {
        if (!focusScrollManager.isPendingFocus) {
            commentSection.showKeyboard()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The message panel controller attached in onViewCreated is detached after the base view
        // teardown.
        commentSection.detachMessagePanelController()
    }

    /**
     * Padding is keyboard height plus message panel height, e.g. 600 + 120 = 720. The list is
     * scrolled by offset only when updateBottomPadding returns true, offset is non-zero and the
     * focus manager neither holds focus nor opened the keyboard through focus.
     */
    private fun updateListViewPadding(offset: Int) {
        val recyclerViewBottomOffset = keyboardHeight + commentSection.getMessagePanelHeight()

        if (viewHolder.newsListView.updateBottomPadding(recyclerViewBottomOffset) && offset != 0) {
            val shouldScrollByDistance = !focusScrollManager.isFocused && !focusScrollManager.isKeyboardOpenedByFocus
            if (shouldScrollByDistance) {
                commentSection.scrollByDistance(offset)
            }
        }

        // The floating button margin is updated on every call, whether or not padding changed.
        updateFloatingButtonPanelMargin(recyclerViewBottomOffset)
    }

    /**
     * The visible list height is the measured height minus bottom padding. With height 1000 and
     * padding 720 it is 280; a 150 px panel fits, so its margin becomes 720 and it slides up. With
     * padding 900 it is 100, so the margin is 0 and it slides down.
     */
    private fun updateFloatingButtonPanelMargin(offset: Int) {
        val fabPanel = viewHolder.newsCardFloatingButtonPanel

        with(viewHolder.newsListView.recyclerView) {
            val listBottom = measuredHeight - paddingBottom
            with(fabPanel) {
                (layoutParams as CoordinatorLayout.LayoutParams).apply {
                    if (listBottom < height) {
                        bottomMargin = 0
                        (behavior as? FabHideOnScrollBehavior)?.slideDown(fabPanel, false)
                    } else {
                        bottomMargin = offset
                        (behavior as? FabHideOnScrollBehavior)?.slideUp(fabPanel, false)
                    }
                }.also { layoutParams = it }
            }
        }
    }

    /**
     * Adds three bottom-offset decorations chosen by view type predicates; the third applies only
     * to type 10 items not followed by types 10 or 11. Translucent toolbar styling, the title
     * style and the header divider apply only outside tablet mode.
     */
    private fun stylizeAsMotivation(isPositive: Boolean) {
        with(viewHolder.newsListView.recyclerView) {
            Decoration().apply {
                predicate = viewTypeIn(8, 2, 3, 9)
                offsets = BottomOffsetProvider(Offset.M.getDimenPx(requireContext()))
            }.let(::addItemDecoration)

            Decoration().apply {
                viewType(10)
                offsets = BottomOffsetProvider(Offset.X2S.getDimenPx(requireContext()))
            }.let(::addItemDecoration)

            Decoration().apply {
                When(viewTypeIn(10))
                And(nextViewTypeNotIn(10, 11))
                offsets = BottomOffsetProvider(Offset.M.getDimenPx(requireContext()))
            }.let(::addItemDecoration)
        }

        if (!isTablet) {
            MotivationNewsUtil.stylizeTranslucentToolbar(
                viewHolder.newsToolbar,
                toolbarContent.newsTitleView,
                isPositive
            )

            toolbarContent.newsTitleView.setTitleStyle(R.style.NewsMotivationTitle)

            viewHolder.newsMotivationHeaderDivider.apply {
                this.isPositive = isPositive
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * News cards get one decoration adding an M bottom offset to the listed view types.
     */
    private fun stylizeAsNews() {
        with(viewHolder.newsListView.recyclerView) {
            Decoration().apply {
                predicate = viewTypeIn(0, 1, 2, 3, 5, 4, 7, 13, 6, 18)
                offsets = BottomOffsetProvider(Offset.M.getDimenPx(requireContext()))
            }.let(::addItemDecoration)
        }
    }

    /**
     * One helper for media and files, built from the singleton dependency and the optional opener
     * configuration, serves both the content and comment sections.
     */
    private fun createAttachmentOpenHelper(): AttachmentOpenHelper {
        return DelegateAttachmentOpenHelper.mediaAndFiles(
            NewsSingletonComponentProvider.get().dependency,
            NewsSingletonComponentProvider.get().moduleConfiguration?.attachmentOpenerConfiguration
        )
    }

    companion object {

        @JvmField
        val FRAGMENT_TAG = "NewsCardFragment.FRAGMENT_TAG"
        private val SHOW_KEYBOARD_KEY = "NEWS_CARD_SHOW_KEYBOARD_KEY"
        private val LOADING_ERROR_DIALOG_TAG = "LOADING_ERROR_DIALOG_TAG"
        private val INACCESSIBILITY_DIALOG_TAG = "INACCESSIBILITY_DIALOG_TAG"
        /**
         * Request codes that onYes uses to route dialog answers.
         */
        private const val LOADING_ERROR_DIALOG_CODE = 100
        private const val INACCESSIBILITY_DIALOG_CODE = 0

        /**
         * Фабричный метод для создания нового экземпляра данного класса
         *
         * @param args аргументы
         * @return Новый экземпляр фрагмента
         */
        @JvmStatic
        fun newInstance(args: Bundle?) = NewsCardFragment().apply {
            // Every argument getter in this class reads from this bundle.
            arguments = args
        }
    }
}
