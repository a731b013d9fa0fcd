/*
 * Shows the search field, the back button and the queue list. User input is dispatched as Event
 * values, and render applies the Model. bindList ties the injected list view model to the list,
 * stub and central progress views. It reads the lateinit queueListViewModel, so injection must
 * come first.
 */
package ru.gardetra.sbis.queue_list.queue_list.presentation.view

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.arkivanov.mvikotlin.core.view.BaseMviView
import javax.inject.Inject
import ru.gardetra.sbis.crud3.ItemWithSection
import ru.gardetra.sbis.crud3.ListComponentViewViewModel
import ru.gardetra.sbis.crud3.bindWithViewModel
import ru.gardetra.sbis.crud3.subscribeToDataChange
import ru.gardetra.sbis.design.stubview.StubView
import ru.gardetra.sbis.list.view.SbisList
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.queue_list.R
import ru.gardetra.sbis.queue_list.queue_list.R as QueueListR
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueuesListFilter
import ru.gardetra.sbis.queue_list.queue_list.presentation.view.QueueListView.Event
import ru.gardetra.sbis.queue_list.queue_list.presentation.view.QueueListView.Model
import ru.gardetra.sbis.queue_list_decl.models.Queue

/**
 * View экрана списка очередей: поиск, кнопка "назад" и список.
 */
internal class QueueListView(private val root: View) : BaseMviView<Model, Event>() {

    /** Вью-модель списка. */
    @Inject
    lateinit var queueListViewModel: ListComponentViewViewModel<ItemWithSection<Item<out Any, out RecyclerView.ViewHolder>>, QueuesListFilter, Queue>

    private val backButton: View = root.requireViewById(R.id.queue_list_btn_back)
    private val search: EditText = root.requireViewById(R.id.queue_list_search)

    /**
     * @property searchQuery строка поиска.
     * @property backButtonVisible видна ли кнопка "назад".
     */
    data class Model(val searchQuery: String, val backButtonVisible: Boolean)

    sealed interface Event {
        /** Изменена строка поиска. */
        data class SearchChanged(val query: String) : Event

        /** Нажата кнопка "назад". */
        object BackClicked : Event
    }

    init {
        backButton.setOnClickListener { dispatch(Event.BackClicked) }
        // A null text is sent as an empty query, so every SearchChanged event carries a string.
        search.doAfterTextChanged { text -> dispatch(Event.SearchChanged(text?.toString().orEmpty())) }
    }

    /** Показывать список вью-модели, пока жив [lifecycleOwner] view экрана. */
    fun bindList(lifecycleOwner: LifecycleOwner) {
        val viewModel = queueListViewModel
        val list: SbisList = root.requireViewById(R.id.queue_list_list_view)
        val stub: StubView = root.requireViewById(QueueListR.id.queue_list_stub)
        val progress: ProgressBar = root.requireViewById(QueueListR.id.queue_list_progress)
        list.bindWithViewModel(viewModel)
        // The subscription is kept so it can be disposed when the view lifecycle is destroyed.
        val subscription = list.subscribeToDataChange(viewModel.dataChangeMapped, viewModel)
        // LiveData observers bound to lifecycleOwner are removed on its destruction, so only the
        // data-change subscription needs the explicit disposal below.
        viewModel.stubVisibility.observe(lifecycleOwner) { stub.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.stubFactory.observe(lifecycleOwner) { stub.setContent(it) }
        viewModel.centralThrobberVisibility.observe(lifecycleOwner) { progress.visibility = if (it) View.VISIBLE else View.GONE }
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = subscription.dispose()
        })
    }

    override fun render(model: Model) {
        backButton.visibility = if (model.backButtonVisible) View.VISIBLE else View.GONE
        // The text is set only when it differs. Setting it every time would fire
        // doAfterTextChanged, dispatch SearchChanged again and loop through the store, and it
        // would also reset the cursor. For example, after the user types "ab" the model brings
        // back "ab", so nothing is set.
        if (search.text.toString() != model.searchQuery) search.setText(model.searchQuery)
    }
}
