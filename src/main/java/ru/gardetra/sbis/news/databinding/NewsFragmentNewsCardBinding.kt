/*
 * Holds the views of the news card screen layout, each looked up by id once when the binding is
 * built; requireViewById throws if an id is absent. Instances come only from inflate. The floating
 * button panel gets a hide-on-scroll behavior at construction. bind does nothing, so the presenter
 * setter only stores the value and hands it to the base binding.
 */
package ru.gardetra.sbis.news.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ru.gardetra.sbis.design.buttons.SbisButton
import ru.gardetra.sbis.design.navigation.view.view.fab.behavior.FabHideOnScrollBehavior
import ru.gardetra.sbis.design.topNavigation.view.SbisTopNavigationView
import ru.gardetra.sbis.news.R
import ru.gardetra.sbis.news.ui.newscard.NewsCardContract
import ru.gardetra.sbis.news.view.MotivationHeaderDivider
import ru.gardetra.sbis.news.view.listview.NewsListView
import ru.gardetra.sbis.socnet_common.databinding.SocnetViewBinding

/** Привязка news_fragment_news_card: шапка, список, панель сообщения и плавающая кнопка карточки. */
class NewsFragmentNewsCardBinding private constructor(root: View) :
    SocnetViewBinding<NewsCardContract.Presenter>(root, NewsCardContract.Presenter::class.java) {

    val newsToolbar: SbisTopNavigationView = root.requireViewById(R.id.news_toolbar)
    val newsMotivationHeaderDivider: MotivationHeaderDivider = root.requireViewById(R.id.news_motivation_header_divider)
    val newsListView: NewsListView = root.requireViewById(R.id.news_list_view)
    val newsMessagePanel: ViewGroup = root.requireViewById(R.id.news_message_panel)
    /**
     * The cast needs the panel to be a direct child of a CoordinatorLayout in the layout;
     * otherwise building the binding throws ClassCastException.
     */
    val newsCardFloatingButtonPanel: View = root.requireViewById<View>(R.id.news_card_floating_button_panel).apply {
        (layoutParams as CoordinatorLayout.LayoutParams).behavior = FabHideOnScrollBehavior()
    }
    val newsCardFloatingButton: SbisButton = root.requireViewById(R.id.news_card_floating_button)

    /** Презентер карточки. */
    var presenter: NewsCardContract.Presenter? = null
        set(value) {
            field = value
            setVariable(0, value)
        }

    /** Действия разметки идут презентеру через фрагмент, своих выражений у неё нет. */
    override fun bind(viewModel: NewsCardContract.Presenter?) = Unit

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = NewsFragmentNewsCardBinding(
            inflater.inflate(R.layout.news_fragment_news_card, parent, attachToParent)
        )
    }
}
