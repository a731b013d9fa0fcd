/*
 * Defines the two sides of the news card screen. View is driven by the presenter to show data,
 * loading, stubs, errors, dialogs and the reply panel. Presenter receives the screen's user
 * events. Presenter also extends the click and refresh handler interfaces of the content section
 * manager and rating section, so one presenter object can be passed for all those handlers.
 */
package ru.gardetra.sbis.news.ui.newscard

import androidx.annotation.StringRes
import java.util.UUID
import ru.gardetra.sbis.design.context_menu.DefaultItem
import ru.gardetra.sbis.message_panel.model.ShareContent
import ru.gardetra.sbis.mvp.presenter.BasePresenter
import ru.gardetra.sbis.news.ui.newscard.adapter.NewsCardViewModel
import ru.gardetra.sbis.news.ui.newscard.sections.NewsContentSectionManager
import ru.gardetra.sbis.news.ui.newscard.sections.newsrating.NewsRatingSection

/** Контракт карточки новости. */
interface NewsCardContract {

    /** Карточка новости. */
    interface View : NewsContentSectionManager.ShowHideStubDelegate {
        /**
         * NewsCardPresenter calls this after each successful read and after each like toggle,
         * always with a complete new model.
         */
        fun displayData(data: NewsCardViewModel)
        fun clearData()
        fun clearListFocus()
        fun refreshSections()
        fun showLoadingProcess(show: Boolean)
        fun showWaitDialog()
        fun hideWaitDialog()
        fun showLoadingError(@StringRes errorTextResId: Int)
        fun showLoadingError(@StringRes stringResource: Int, isNetworkError: Boolean)
        fun showLoadingError(message: String, isNetworkError: Boolean)
        fun showLoadingError(message: String)

        /** Открыть ответ на комментарий [messageUuid] темы [themeUuid] счётчика [counterUuid]. */
        fun replyComment(themeUuid: UUID, messageUuid: UUID, counterUuid: UUID, showKeyboard: Boolean)
        fun showOtherAccountRequiredMessage(externalUrl: String)
        fun showAccessDeniedEmptyView()
        fun showBlockedEmptyView()
        fun updateEmptyView(@StringRes keyRes: Int)
        fun showInaccessibilityErrorDialog(@StringRes errorMessageRes: Int)
        fun showLoadingErrorDialog(@StringRes errorMessageRes: Int)
        fun showOptionsMenu(options: List<DefaultItem>)
        fun shareContent(shareContent: ShareContent)
        fun forceHideKeyboard()
        /**
         * From NewsCardPresenter, hiddenRecipientsCount is the total minus the shown names, so it
         * can be zero or negative: two recipients give -1.
         */
        fun showRecipientsContainer(recipients: List<String>, hiddenRecipientsCount: Int)
    }

    /** Презентер карточки новости. */
    interface Presenter : BasePresenter<View>,
        NewsContentSectionManager.ChannelClickHandler,
        NewsContentSectionManager.RefreshHandler,
        NewsRatingSection.ClickHandler,
        NewsRatingSection.RepostClickHandler,
        NewsRatingSection.ShareClickHandler,
        NewsRatingSection.CounterClickHandler {
        /**
         * NewsCardPresenter clears list focus on any nonzero dy and ignores scrollState.
         */
        fun onScroll(dy: Int, scrollState: Int)
        fun onShowMenuClicked()
        fun onToolbarBackClick()
        fun onToolbarContentClick()
        fun onToolbarTitleClick()
        fun onInaccessibilityDialogOk()
        fun onKeyboardOpened(opened: Boolean)
    }
}
