/*
 * Hosts one list fragment in a FrameLayout and lets that fragment's view model reach the
 * collection storage: the view model finds this fragment as its parent and calls createStorage.
 * The ListComponentProvider is stored in the arguments as a Parcelable. The same provider
 * therefore creates both the child fragment and every storage, including after the fragment is
 * recreated from its arguments.
 */
package ru.gardetra.sbis.crud4.hierarchy_storage

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.crud4.R

/**
 * Иерархический список: показывает фрагмент списка, который создаёт провайдер из аргументов, и
 * отдаёт его вью-модели хранилище коллекции ([createStorage]).
 */
class HierarchyListFragment<COLLECTION, FILTER, PATH_MODEL, IDENTIFIER> : Fragment() {

    /**
     * Reads the arguments Bundle on every access; nothing is cached in a field.
     */
    @Suppress("UNCHECKED_CAST")
    private val provider: ListComponentProvider<PATH_MODEL, COLLECTION, IDENTIFIER, FILTER>
        get() = requireArguments().getParcelableUniversally(PROVIDER_KEY, Parcelable::class.java)
            as ListComponentProvider<PATH_MODEL, COLLECTION, IDENTIFIER, FILTER>

    private val listFragment: ListComponentFragment<*, *, *, *>?
        get() = childFragmentManager.findFragmentById(R.id.crud4_hierarchy_list_first_container_id) as? ListComponentFragment<*, *, *, *>

    /** Новое хранилище коллекции для вью-модели списка. */
    fun createStorage(): CollectionStorage<COLLECTION, PATH_MODEL, IDENTIFIER, FILTER> = provider.createStorage()

    /** Перейти в папку над текущей. */
    fun goBackFolder() {
        // Does nothing while the container holds no ListComponentFragment.
        listFragment?.getViewModel()?.goBackFolder()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.crud4_hierarchy_list_first_container_id }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child FragmentManager restores the list fragment itself, so a new
        // one is added only when the container is empty. commitNow makes the fragment findable
        // through listFragment right away.
        if (listFragment == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.crud4_hierarchy_list_first_container_id, provider.create(requireArguments().getBundle(NESTED_ARGS_KEY), null))
                .commitNow()
        }
    }

    companion object {
        private const val PROVIDER_KEY = "PROVIDER_KEY"
        private const val NESTED_ARGS_KEY = "NESTED_ARGS_KEY"

        /** Список, фрагменты и хранилище которого создаёт [provider] (Parcelable); [nestedArgs] - аргументы фрагмента списка. */
        fun newInstance(provider: ListComponentProvider<*, *, *, *>, nestedArgs: Bundle?): HierarchyListFragment<*, *, *, *> =
            HierarchyListFragment<Any, Any, Any, Any>().apply {
                // The provider must implement Parcelable, or this cast throws ClassCastException.
                // The type arguments are Any because they are erased at runtime.
                arguments = bundleOf(PROVIDER_KEY to provider as Parcelable, NESTED_ARGS_KEY to nestedArgs)
            }
    }
}
