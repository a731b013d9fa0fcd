/*
 * Presenter for the review list screen, built on a paging presenter. Construction copies the
 * company and "only my" params into the filter, starts loading and subscribes to login events.
 * Authorization state decides two things: whether adding a review opens the purchase chooser or
 * the authorization panel, and whether review elements are visible in the view. Votes go to the
 * interactor. A review prepared for saving triggers a promocode request through the router and
 * then a forced reload. Each loaded page stores its FilterHash, which later decides whether
 * callback refreshes of the next page apply.
 */
package ru.gardetra.sbis.showcase.reviewlist.presentation.presenter

import android.os.Bundle

import io.reactivex.disposables.SerialDisposable

import java.util.UUID

import ru.evlaria.review.design.review_answer_view.UserReactionReview
import ru.evlaria.review.design.review_answer_view.ReviewViewModel
import ru.evlaria.review.design.review_answer_view.canRate
import ru.evlaria.review.design.review_vote_view.VoteState
import ru.evlaria.review.design.review_vote_view.mapToUserReaction
import ru.evlaria.review.domain.command.ReviewListFilter
import ru.obnera.declaration.feature.review_creator.ui.AddReviewResult
import ru.obnera.declaration.feature.review_creator.ui.AddReviewResultData
import ru.obnera.declaration.feature.reviewlist.ui.ReviewListParams
import ru.obnera.pagination.SabyClientsPaginationPresenter
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.isNotNil
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogDetailsBy
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.reviews.generated.ReviewFilter
import ru.gardetra.sbis.showcase.reviewlist.R
import ru.gardetra.sbis.showcase.reviewlist.contract.internal.ReviewListInteractor
import ru.gardetra.sbis.showcase.reviewlist.contract.internal.ReviewListRouter
import ru.gardetra.sbis.showcase.reviewlist.contract.internal.ReviewListViewContract
import ru.gardetra.sbis.verification_decl.login.event.AuthEvent
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.sbis.viper.ui.SabyClientsListView

@Suppress("TooManyFunctions")
internal class ReviewListPresenter(
        private val interactor: ReviewListInteractor,
        override val routerProxy: RouterProxy<ReviewListRouter>,
        private val resourceProvider: ResourceProvider,
        params: ReviewListParams,
        filter: ReviewListFilter
) : SabyClientsPaginationPresenter<BaseItem<Any>, ReviewListViewContract.View,
        ReviewListFilter, ReviewFilter, ReviewListInteractor>(filter, interactor),
        ReviewListViewContract.Presenter {

    private var filterHash: String = ""
    /**
     * Starts from the interactor's value; afterwards only login events change it.
     */
    private var isAuthorized: Boolean = interactor.isAuthorized()
    /**
     * Setting a new subscription disposes the previous one, so only the latest promocode request
     * stays active. It is registered in disposer in init.
     */
    private var promocodeUuidLoadingDisposable = SerialDisposable()

    /**
     * Selects the company-specific stub texts and is passed to the review details screen.
     */
    private val isForCompany = params.socialGroupUuid.isNotNil()
    /**
     * The empty stub gets an icon only when the screen has a toolbar.
     */
    private val isStubWithIcon = params.hasToolbar

    /**
     * The filter fields are set before initLoading so that the first page request already uses
     * them.
     */
    init {
        disposer += promocodeUuidLoadingDisposable
        filter.companyGroupUuid = params.socialGroupUuid
        filter.my = params.onlyMy
        initLoading()
        subscribeLoginEventsObservable()
    }

    /**
     * Подписка на события авторизации.
     */
    private fun subscribeLoginEventsObservable() {
        // Any event type other than LOGIN sets the state to unauthorized. A detached view (null)
        // misses the update; attachView reapplies it.
        disposer += interactor.getLoginEventsObservable().subscribe { authEvent ->
            isAuthorized = authEvent.eventType == AuthEvent.EventType.LOGIN
            getView()?.changeReviewElementsVisible(isAuthorized)
        }
    }

    private fun toPurchaseChooser(companyUuid: UUID) =
            routerProxy.execute { router -> router.showPurchaseChooser(companyUuid) }

    private fun onTipsReviewResult(dataResult: AddReviewResultData) {
        // Only results containing PREPARE_TO_SAVE_REVIEW are handled. The promocode uuid from the
        // interactor is passed to the router's getPromocodeSingle, and success forces a reload;
        // errors are dropped.
        if (dataResult.screenResult.contains(AddReviewResult.PREPARE_TO_SAVE_REVIEW)) {
            routerProxy.executeWithoutThrottle { router ->
                promocodeUuidLoadingDisposable.set(interactor.getPromocodeUuidForReview()
                        .flatMap(router::getPromocodeSingle)
                        .subscribe({ forceReloadDataList() }) { /*ignore*/ }
                )
            }
        }
    }

    /**
     * Событие обработки нажатия на кнопку добавления нового отзыва.
     */
    override fun onAddReviewButtonClick() {
        // When authorized, the view is asked to add a review with the CatalogDetailsBy.Nothing
        // company uuid; otherwise the authorization panel is requested.
        if (isAuthorized) getView()?.addReview(CatalogDetailsBy.Nothing.companyUuid) else requestAuthorizationPanel()
    }

    /**
     * Запрос отображения панели авторизации.
     */
    private fun requestAuthorizationPanel() =
            routerProxy.execute { router -> router.showAuthorizationPanel() }

    /**
     * Добавить отзыв.
     */
    override fun addReview(companyUuidForNewReview: UUID) {
        toPurchaseChooser(companyUuidForNewReview)
    }

    /**
     * Событие обработки нажатия на отзыв (в списке).
     *
     * Задача — перейти на экран детальной информации по отзыву.
     */
    override fun onReviewClicked(item: BaseItem<Any>) {
        // isForCompany tells the details screen whether the list is in a company context.
        routerProxy.execute { router -> router.showReviewDetails(item, isForCompany) }
    }

    /**
     * Обработчик нажатия на кнопку "Вернуть назад"
     */
    override fun onBackPressed() {
        // Runs without throttling so that a back press is not dropped.
        routerProxy.executeWithoutThrottle { router -> router.closeAllScreens() }
    }

    /**
     * Only one request key is handled. Other keys, or a result without the expected parcelable,
     * are ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "REVIEW_PURCHASE_CHOOSER_REVIEW_RESULT_KEY" ->
                result.getParcelableUniversally(
                        "REVIEW_PURCHASE_CHOOSER_REVIEW_RESULT_KEY",
                        AddReviewResultData::class.java
                )?.let { dataResult ->
                    onTipsReviewResult(dataResult)
                }
        }
    }

    /**
     * Обновить список отзывов.
     */
    override fun onRefresh() {
        // Disposes the subscriptions held in listDisposer before the base refresh runs.
        listDisposer.clear()
        super.onRefresh()
    }

    /**
     * Запросить обновление списка отзывов.
     */
    override fun onRequestToUpdateDataList() {
        forceReloadDataList()
    }

    /**
     * Кликнули поставить/убрать лайк.
     *
     * @param item   отзыв
     * @param voteState реакция на отзыв
     */
    override fun onVoteClick(item: BaseItem<Any>, voteState: VoteState) {
        (item.data as ReviewViewModel).takeIf { it.canRate() }?.also {
            // Reviews for which canRate is false are ignored silently.
            setLike(it.uuid, voteState.mapToUserReaction())
        }
    }

    /**
     * Отправить оценку отзыва.
     *
     * @param reviewUuid   идентификатор отзыва
     * @param reactionType изменения реакции пользователя на отзыв
     */
    private fun setLike(reviewUuid: UUID, reactionType: UserReactionReview) {
        // Both success and error are ignored, and the list is not reloaded after voting.
        disposer += interactor.commandWrapper.setLike(reviewUuid, reactionType)
                .subscribe({ /*ignore*/ }, { /*ignore*/ })
    }

    /**
     * Any callback param map containing the key "Ido" requests a full list refresh.
     */
    override fun refreshDataListNeeded(param: HashMap<String, String>) =
            param.containsKey("Ido")

    /**
     * The next page is refreshed only when the callback's FilterHash equals the hash stored from
     * the last loaded page.
     */
    override fun refreshNextPageNeeded(param: HashMap<String, String>) =
            filterHash == param["FilterHash"]

    override fun processLoadingPageResult(
            pagedListResult: PagedListResult<BaseItem<Any>>,
            fromCallback: Boolean,
            nextPage: Boolean
    ) {
        // A page without a FilterHash entry stores an empty string.
        filterHash = pagedListResult.metaData["FilterHash"] as String? ?: ""
        // A page of exactly one item with Float data is handled in two ways. A direct load keeps
        // the progress visible and hides the stub; a callback load shows the stub and hides the
        // progress. Any other page leaves both unchanged here.
        if (pagedListResult.dataList.size == 1 && pagedListResult.dataList.first().data is Float && !fromCallback) {
            getView()?.showListLoadingProgress(isVisible = true)
            getView()?.hideStubViewContent()
        } else if (pagedListResult.dataList.size == 1 && pagedListResult.dataList.first().data is Float && fromCallback){
            getView()?.showStubViewContent(isForCompany)
            getView()?.showListLoadingProgress(isVisible = false)
        }
        // Runs for every page result, before the base processing.
        getView()?.scrollToTopIfNeeded()
        getView()?.initReviewButton()
        super.processLoadingPageResult(pagedListResult, fromCallback, nextPage)
    }

    override fun attachView(view: ReviewListViewContract.View) {
        super.attachView(view)
        // Reapplies the authorization state, because login events that arrive while no view is
        // attached do not reach it.
        view.changeReviewElementsVisible(isAuthorized)
    }

    override fun getEmptyViewErrorId(): Int = ru.gardetra.sbis.viper.R.string.viper_no_items_found_placeholder

    /**
     * Passes 0 instead of a drawable id when there is no toolbar. Title and description switch
     * together on isForCompany.
     */
    override fun getStubContent(messageTextId: Int): StubViewContent =
            SabyClientsListView.getStubContent(resourceProvider,
                    if (isStubWithIcon) ru.obnera.design.R.drawable.obnera_design_review_empty else 0,
                    if (isForCompany) R.string.review_list_empty_stub_view_title_for_company
                    else R.string.review_list_empty_stub_view_title,
                    if (isForCompany) R.string.review_list_empty_stub_view_description_for_company
                    else R.string.review_list_empty_stub_view_description)

    /**
     * Replaces the company in the shared filter and forces a reload with it.
     */
    override fun selectCompany(companyGroupUuid: UUID) {
        filter.companyGroupUuid = companyGroupUuid
        forceReloadDataList()
    }

    /**
     * Releases the router proxy and disposes disposer, including the promocode SerialDisposable,
     * before the base teardown.
     */
    override fun onDestroy() {
        routerProxy.onDestroy()
        disposer.dispose()
        super.onDestroy()
    }
}
