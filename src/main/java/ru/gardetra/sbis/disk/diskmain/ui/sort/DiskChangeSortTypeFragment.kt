/*
 * Supplies the content of the sort-type selection dialog. Creator puts the current sort type into
 * the fragment arguments, where it is bound into a data-binding layout that uses this fragment as
 * its changing listener. When a type is picked, a differing choice is forwarded to the first
 * container implementing DiskSortTypeChangingListener and rebound. The choice is then written back
 * into the arguments and the dialog container is closed. The presenter is a do-nothing object, and
 * the binding exists only between inflateContentView and onDestroyView.
 */
package ru.gardetra.sbis.disk.diskmain.ui.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListSortType
import ru.gardetra.sbis.base_components.fragment.selection.shadow.ShadowVisibilityDispatcher
import ru.gardetra.sbis.design_dialogs.dialogs.container.Container
import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreator
import ru.gardetra.sbis.design_dialogs.dialogs.content.utils.ContentFragmentUtils
import ru.gardetra.sbis.disk.R
import ru.gardetra.sbis.disk.databinding.DocviewFragmentChangeDiskFilterBinding
import ru.gardetra.sbis.mvp.fragment.selection.SelectionWindowContent
import ru.gardetra.sbis.mvp.fragment.selection.SelectionWindowContract

/**
 * Содержимое диалога выбора типа сортировки файлов
 */
internal class DiskChangeSortTypeFragment :
    SelectionWindowContent<SelectionWindowContract.View, SelectionWindowContract.Presenter<SelectionWindowContract.View>>(),
    DiskSortTypeChangingListener {

    override fun getContentViewId(): Int = R.id.docview_change_filter_root

    override fun inflateContentView(inflater: LayoutInflater, container: ViewGroup) {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.docview_fragment_change_disk_filter,
            container,
            true
        )
        // If the argument is missing, getSerializable returns null and this cast to a non-null
        // type throws.
        val currentSortType =
            requireArguments().getSerializable(ARG_CURRENT_SORT_TYPE_ARGUMENT) as AttachmentListSortType
        binding!!.currentSortType = currentSortType
        binding!!.changingListener = this
    }

    private var binding: DocviewFragmentChangeDiskFilterBinding? = null

    override fun createPresenter(): SelectionWindowContract.Presenter<SelectionWindowContract.View> {
        // Every presenter method does nothing; all selection handling lives in onSortTypeChanged.
        return object : SelectionWindowContract.Presenter<SelectionWindowContract.View> {
            override fun attachView(view: SelectionWindowContract.View) = Unit

            override fun detachView() = Unit

            override fun onDestroy() = Unit
        }
    }

    override fun getPresenterView(): SelectionWindowContract.View = this

    override fun inject() {
        // Зависимости фрагменту не требуются
    }

    override val shadowVisibilityDispatcher: ShadowVisibilityDispatcher? get() {
        // Оверлей в диалоге не используем
        return null
    }

    override fun onCloseContent() {
        // Действий при закрытии не требуется
    }

    override fun onDestroyView() {
        // освобождаем binding
        binding = null
        super.onDestroyView()
    }

    override fun onSortTypeChanged(sortType: AttachmentListSortType) {
        // binding!! throws after onDestroyView, so this must only run while the view exists.
        // Picking the already-bound type skips notification and rebinding, but the dialog still
        // closes below.
        if (binding!!.currentSortType != sortType) {
            // тип сортировки действительно изменился
            val changingListener =
                ContentFragmentUtils.anyContainerAs(this, DiskSortTypeChangingListener::class.java)
            // With no listening container, the change only shows in the dialog and is saved to the
            // arguments.
            if (changingListener != null) {
                changingListener.onSortTypeChanged(sortType)
            }
            binding!!.currentSortType = sortType
            // Applies the new value at once rather than on the next frame, before the container is
            // closed.
            binding!!.executePendingBindings()
        }
        // сохраняем
        requireArguments().putSerializable(ARG_CURRENT_SORT_TYPE_ARGUMENT, sortType)
        // закрываем контейнер диалога
        val closeable = ContentFragmentUtils.anyContainerAs(this, Container.Closeable::class.java)
        // Runs for every selection, changed or not; if no container is Closeable, the dialog stays
        // open.
        closeable?.closeContainer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateHeaderViewModel { }
    }

    /**
     * Builds a fresh fragment whose arguments hold only the sort type, which is the value
     * inflateContentView casts back.
     */
    internal class Creator(private val currentSortType: AttachmentListSortType) : ContentCreator {
        override fun createFragment(): Fragment {
            val fragment: Fragment =
                DiskChangeSortTypeFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_CURRENT_SORT_TYPE_ARGUMENT, currentSortType)
            }
            return fragment
        }
    }

    private companion object {
        /**
         * Текущий тип сортировки
         */
        const val ARG_CURRENT_SORT_TYPE_ARGUMENT = "current_sort_type_arg"
    }
}
