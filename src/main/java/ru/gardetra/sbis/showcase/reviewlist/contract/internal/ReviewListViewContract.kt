package ru.gardetra.sbis.showcase.reviewlist.contract.internal

import java.util.UUID
import ru.evlaria.review.design.review_vote_view.VoteState
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.mvp.presenter.BasePresenter
import ru.gardetra.sbis.viper.arch.router.RouterProxyPresenter
import ru.gardetra.sbis.viper.helper.FragmentResultDelegateContract
import ru.obnera.pagination.SabyClientsPaginationView

/**
 * Контракт экрана списка отзывов.
 */
interface ReviewListViewContract {

    interface View : SabyClientsPaginationView<BaseItem<Any>> {

        /** Показать или скрыть элементы отзывов для авторизованного (реакции, избранное, добавление). */
        fun changeReviewElementsVisible(isVisible: Boolean)

        /** Начать добавление отзыва о компании [companyUuid]. */
        fun addReview(companyUuid: UUID)

        /** Показать заглушку пустого списка; [isForCompany] - список отзывов о компании. */
        fun showStubViewContent(isForCompany: Boolean)

        /** Прокрутить список в начало, если он обновился с первой страницы. */
        fun scrollToTopIfNeeded()

        /** Настроить кнопку добавления отзыва. */
        fun initReviewButton()
    }

    interface Presenter :
        BasePresenter<View>,
        RouterProxyPresenter<ReviewListRouter>,
        FragmentResultDelegateContract.Presenter {

        /** Нажата кнопка добавления отзыва. */
        fun onAddReviewButtonClick()

        /** Добавить отзыв о компании [companyUuidForNewReview]. */
        fun addReview(companyUuidForNewReview: UUID)

        /** Нажат отзыв [item]. */
        fun onReviewClicked(item: BaseItem<Any>)

        /** Нажата кнопка «назад». */
        fun onBackPressed()

        /** Обновить список (жест обновления). */
        fun onRefresh()

        /** Запрошено обновление списка. */
        fun onRequestToUpdateDataList()

        /** Нажата реакция [voteState] на отзыв [item]. */
        fun onVoteClick(item: BaseItem<Any>, voteState: VoteState)

        /** Показать отзывы о компании [companyGroupUuid]. */
        fun selectCompany(companyGroupUuid: UUID)
    }
}
