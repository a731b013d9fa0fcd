/*
 * Hosts category selection inside a selection window. In onCreate it registers a host-fragment
 * factory through the contract. In onViewCreated it sets the header and adds the host fragment to
 * the body container if the body is empty. Results from the list arrive in
 * handleCategoryListResult: a chosen category is wrapped in CategoryResult.ChoiceCategory and
 * sent, under the request key that Creator put in the arguments, as a fragment result on the
 * parent fragment's parent manager, and then the container is asked to close. Back presses go
 * first to the current child fragment.
 */
package ru.gardetra.sbis.catalog_screens.presentation.category.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.base_components.fragment.selection.SelectionWindowContent
import ru.gardetra.sbis.catalog_common.data.nom_category.CategoryResult
import ru.gardetra.sbis.catalog_decl.catalog.register
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.presentation.category.list.CategoryFragmentResult
import ru.gardetra.sbis.catalog_screens.presentation.category.list.host.CategoryHostFragmentContract
import ru.gardetra.sbis.common_filters.FilterWindowHeaderItem
import ru.gardetra.sbis.design.utils.KeyboardUtils
import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable

/**
 * Окно выбора категории
 *
 * Результат возвращается через fragment result в виде [CategoryResult]
 */
class CategorySelectionWindow : SelectionWindowContent() {

    /**
     * Assigned in onCreate, and onViewCreated calls create() on it, so the factory must be
     * registered before the view is built; reading it earlier throws.
     */
    private lateinit var categoryHostFragment: CategoryHostFragmentContract.CategoryHostFragmentFactory

    /** @SelfDocumented */
    override fun getContentViewId() = R.id.body

    /** @SelfDocumented */
    override fun inflateContentView(inflater: LayoutInflater, container: ViewGroup) {
        container.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        inflater.inflate(R.layout.catalog_screens_category_selection_window, container, true)
    }

    /**
     * @return текущий фрагмент в окне
     */
    private fun getCurrentFragment(): Fragment? = childFragmentManager.findFragmentById(R.id.body)

    /**
     * Обработка нажатия кнопки назад
     */
    override fun onBackPressed(): Boolean {
        val fragment = getCurrentFragment()
        // The child's own Boolean is returned as is, even when it is false. The keyboard-hiding
        // branch runs only when there is no current fragment or that fragment does not implement
        // FragmentBackPress.
        return (fragment as? FragmentBackPress)?.onBackPressed() ?: run {
            view?.let { KeyboardUtils.hideKeyboard(it) }
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here ties results from the host fragment to handleCategoryListResult.
        categoryHostFragment = register(
                CategoryHostFragmentContract(),
                this,
                ::handleCategoryListResult
        )
    }

    /** @SelfDocumented */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header arrow calls onBackPressed, so a tap on it is first offered to the child
        // fragment, just like the system back button.
        updateHeaderViewModel { currentModel: FilterWindowHeaderItem ->
            currentModel.copy(
                    title = R.string.catalog_screens_nom_default_nom_category_title,
                    showBackArrow = true,
                    arrowClickListener = { onBackPressed() }
            )
        }

        // When the body already holds a fragment, nothing is added, so a second host fragment is
        // not stacked on top of the first.
        if (getCurrentFragment() == null) {
            childFragmentManager.beginTransaction().add(R.id.body, categoryHostFragment.create()).commit()
        }
    }

    internal fun handleCategoryListResult(it: CategoryFragmentResult?) {
        when (it) {
            is CategoryFragmentResult.ChangeCategory -> {
                // The caller must listen on the parent fragment's parent manager with the same
                // request key. With no parent fragment nothing is sent, but the window still
                // closes. REQUEST_KEY must be in the arguments, as Creator sets it, or the !!
                // throws.
                parentFragment?.parentFragmentManager
                        ?.setFragmentResult(
                                requireArguments().getString(REQUEST_KEY)!!,
                                bundleOf(RESULT_KEY to CategoryResult.ChoiceCategory(it.category))
                        )
                requestCloseContainer()
            }
            is CategoryFragmentResult.ChangeTitleCategory -> {
                // Only the text title changes. The copy keeps the title resource, arrow and
                // listener that were set in onViewCreated.
                updateHeaderViewModel { header: FilterWindowHeaderItem ->
                    header.copy(titleText = it.title)
                }
            }
            else -> {
                //NOP
            }
        }
    }

    /**
     * Докер, для открытия окна выбора категории
     * @param requestKey - ключ запроса, по которому вернется результат [CategoryResult]
     */
    @Parcelize
    class Creator(private val requestKey: String) : ContentCreatorParcelable {
        /**
         * Only windows built here receive REQUEST_KEY; a result sent from a window built any other
         * way throws.
         */
        override fun createFragment(): CategorySelectionWindow =
                CategorySelectionWindow().apply { arguments = bundleOf(REQUEST_KEY to requestKey) }
    }

    companion object {
        /**
         * Ключ результата окна
         */
        const val RESULT_KEY = "NOMENCLATURE_CATEGORY_RESULT"

        /**
         * Ключ входных аргументов
         */
        private const val REQUEST_KEY = "REQUEST_KEY"

        /**
         * @SelfDocumented
         */
        fun extractResult(data: Bundle): CategoryResult {
            // Throws if the bundle has no CategoryResult under RESULT_KEY.
            return data.getParcelableUniversally(RESULT_KEY, CategoryResult::class.java)!!
        }
    }
}
