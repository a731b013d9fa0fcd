/*
 * Loads pages of reviews, fills in each review's purchase details from a separate purchase lookup
 * and, on the first page of a chain list, puts the chain's overall rating in front. loadList picks
 * either the refresh or the normal list command and chains reviewListLoader onto its result. For
 * the first chain page it then zips that result with the rating stream. Authorization state, login
 * events, the promocode lookup and refresh notifications go straight through to the login
 * interface and the command wrappers.
 */
package ru.gardetra.sbis.showcase.reviewlist.domain.interactor

import android.annotation.SuppressLint
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable
import java.util.UUID
import ru.evlaria.review.design.review_answer_view.PurchaseReview
import ru.evlaria.review.design.review_answer_view.ReviewViewModel
import ru.evlaria.review.design.review_answer_view.map
import ru.evlaria.review.domain.command.ReviewCommandWrapper
import ru.obnera.domain.promocode.command.PromocodeCommandWrapper
import ru.obnera.domain.obnera_domain_purchase.command.PurchaseCommandWrapper
import ru.obnera.models.model.Purchase
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.util.asArrayList
import ru.gardetra.sbis.design.utils.extentions.isNotNil
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.BaseInteractor
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.reviews.generated.ReviewFilter
import ru.gardetra.sbis.showcase.reviewlist.R
import ru.gardetra.sbis.showcase.reviewlist.contract.internal.ReviewListInteractor
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.verification_decl.login.event.AuthEvent

/**
 * Реализация [ReviewListInteractor].
 *
 * @param commandWrapper Враппер над командами списка отзывов и общего рейтинга сети.
 * @property promocodeCommandWrapper Враппер над командами получения промокода для отзывов.
 * @property purchaseCommandWrapper Враппер над командой получения покупки.
 * @param loginInterface Интерфейс авторизации.
 * @param isChain Признак отображения списка торговой сети.
 * @param parentCompanyId Идентификатор организации выбранной точки.
 * @param groupUuid Идентификатор торговой сети.
 */
class ReviewListInteractorImpl(
    override val commandWrapper: ReviewCommandWrapper,
    private val promocodeCommandWrapper: PromocodeCommandWrapper,
    private val purchaseCommandWrapper: PurchaseCommandWrapper,
    private val loginInterface: LoginInterface,
    private val isChain: Boolean,
    private val parentCompanyId: Int?,
    private val groupUuid: UUID
) : ReviewListInteractor, BaseInteractor() {

    private fun getChainOverallRating(
        parentCompanyId: Int,
        groupUuid: UUID
    ): Observable<Float> = commandWrapper.getChainOverallRating(
        parentCompanyId = parentCompanyId,
        groupUuid = groupUuid
    )

    /**
     * Consecutive equal events are dropped before delivery moves to the main thread, so observers
     * see each change of login state once.
     */
    override fun getLoginEventsObservable(): Observable<AuthEvent> {
        return loginInterface.eventsObservable
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getPromocodeUuidForReview(): Single<UUID> {
        return promocodeCommandWrapper.getPromocodeUuidForReview()
    }

    override fun isAuthorized(): Boolean {
        return loginInterface.isAuthorized
    }

    @SuppressLint("CheckResult")
    override fun loadList(
        filter: ReviewFilter,
        fromCallback: Boolean
    ): Observable<PagedListResult<BaseItem<Any>>> {
        // The rating is requested only for the first page (startFrom 0) and only when an
        // organization id is known. Otherwise a placeholder item is used, and the zip below treats
        // it as no rating because it is not a Float.
        val chainOverallRating = if (filter.pagedQuery.startFrom == 0L && parentCompanyId != null) {
            getChainOverallRating(parentCompanyId = parentCompanyId, groupUuid = groupUuid)
        } else {
            Observable.just(BaseItem(type = 0, subType = 0, Any()))
        }

        // A call coming from the refresh callback uses refresh, and any other call uses list with
        // the same filter.
        val commandObservable = if (fromCallback) {
            this.commandWrapper.listCommand.refresh(filter = filter)
        } else {
            this.commandWrapper.listCommand.list(filter)
        }

        var observable = commandObservable.flatMap { reviewListLoader(result = it) }

        // На первой странице списка сети общий рейтинг добавляется в начало списка.
        if (isChain && filter.pagedQuery.startFrom == 0L) {
            // Zip pairs the rating with the loaded page, so the first page is emitted only after
            // both streams have produced a value.
            observable =
                Observable.zip(
                    chainOverallRating,
                    observable,
                    { chainRating: Serializable, result: PagedListResult<BaseItem<Any>> ->
                        val newDataList =
                            when {
                                // Example: three reviews, a Float rating that passes isNotNil and
                                // a non-null companyGroupUuid give a page of four items with the
                                // rating first. Without such a rating the three reviews pass
                                // through unchanged. With no reviews and no rating the page is
                                // empty.
                                result.dataList.isEmpty() && !(chainRating is Float && chainRating.isNotNil()) -> emptyList()
                                result.dataList.isNotEmpty() && !(chainRating is Float && chainRating.isNotNil()) -> result.dataList
                                filter.companyGroupUuid != null -> listOf(
                                    BaseItem(
                                        type = R.id.review_list_overall_rating_id,
                                        data = chainRating as Any
                                    )
                                ) + result.dataList

                                else -> result.dataList
                            }
                        // A new result is built so that the loaded page's hasMore flag and
                        // metadata stay with the changed list.
                        PagedListResult(
                            dataList = newDataList,
                            isHasMore = result.hasMore(),
                            metaData = result.metaData
                        )
                    }).compose(getObservableBackgroundSchedulers())
        }

        return observable
    }

    /**
     * Every item's data is cast to ReviewViewModel, so the page must hold only review items. The
     * combined purchase ids of all those reviews are fetched in one request.
     */
    private fun reviewListLoader(result: PagedListResult<BaseItem<Any>>) =
        purchaseCommandWrapper.getPurchasesByCombinedId(result.dataList.mapNotNull {
            (it.data as ReviewViewModel).map().purchase?.combinedId
        }.asArrayList()).map {
            // Purchases are indexed by combinedId, and if two share an id the later one wins.
            val map = mutableMapOf<String?, Purchase>()
            it.forEach { purchase ->
                map[purchase.combinedId] = purchase
            }
            // Each review whose purchase was found gets that purchase replaced in place, so the
            // same result object is returned with updated models.
            result.dataList.forEach {
                val model = it.data as ReviewViewModel
                map[model.purchase.combinedId]?.let { purchase ->
                    model.purchase = purchase.mapToPurchaseReview()
                }
            }
            result
        }

    /**
     * Cash register and receipt numbers come from the first receipt only and fall back to empty
     * strings when there are no receipts. Item names are joined with ", ".
     */
    private fun Purchase.mapToPurchaseReview() =
        PurchaseReview(
            saleId = order.saleId,
            orderUuid = order.orderUuid,
            combinedId = combinedId,
            date = date,
            sum = sum,
            cashRegisterNumber = receipts.firstOrNull()?.kkmRegNumber ?: "",
            receiptNumber = receipts.firstOrNull()?.fiscalSign ?: "",
            nameList = itemNames.joinToString()
        )

    /**
     * The map carried by each refreshed-data event is passed on to the given action.
     */
    override fun setListCallback(action: (HashMap<String, String>) -> Unit): Observable<Subscription> {
        return commandWrapper.listCommand.subscribeDataRefreshedEvent { action(it) }
    }

}
