/*
 * Builds KeyboardDetector.Delegate objects for a fragment, so keyboard open and close events can
 * be fanned out, passed to a child fragment or turned into a smaller view height. The delegates
 * can be nested, for example a resizer as the fallback of a nested dispatcher, and each returned
 * Boolean travels back up as "handled". The compound delegate and the resizer check fragment.view
 * first and return false without doing anything while the fragment has no view.
 */
package ru.gardetra.sbis.base_components.keyboard

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * Готовые получатели событий клавиатуры для фрагментов.
 * Пока у фрагмента нет view, получатели событие не обрабатывают.
 */
object KeyboardAwareExtension {

    /** Передаёт событие всем [delegates]; обработано, если его обработал хотя бы один. */
    fun createCompoundDelegate(fragment: Fragment, delegates: List<KeyboardDetector.Delegate>): KeyboardDetector.Delegate =
        object : KeyboardDetector.Delegate {
            // map calls every delegate before the results are checked, so all of them see the
            // event even after one returns true; an empty list gives false.
            override fun onKeyboardOpenMeasure(keyboardHeight: Int): Boolean =
                fragment.view != null && delegates.map { it.onKeyboardOpenMeasure(keyboardHeight) }.any { it }

            override fun onKeyboardCloseMeasure(keyboardHeight: Int): Boolean =
                fragment.view != null && delegates.map { it.onKeyboardCloseMeasure(keyboardHeight) }.any { it }
        }

    /**
     * Передаёт событие вложенному фрагменту в контейнере [containerId], если он получатель событий
     * клавиатуры; иначе или если он событие не обработал - [fallback].
     */
    fun createDispatcherToNestedFragment(
        fragment: Fragment,
        @IdRes containerId: Int,
        fallback: KeyboardDetector.Delegate
    ): KeyboardDetector.Delegate = object : KeyboardDetector.Delegate {
        // A null child compares as false, and fallback runs only when there is no child delegate
        // or the child did not handle the event.
        override fun onKeyboardOpenMeasure(keyboardHeight: Int): Boolean =
            nested()?.onKeyboardOpenMeasure(keyboardHeight) == true || fallback.onKeyboardOpenMeasure(keyboardHeight)

        override fun onKeyboardCloseMeasure(keyboardHeight: Int): Boolean =
            nested()?.onKeyboardCloseMeasure(keyboardHeight) == true || fallback.onKeyboardCloseMeasure(keyboardHeight)

        // Returns null until the fragment is added, so childFragmentManager is not read on a
        // detached fragment, and also when the container holds a fragment that is not a Delegate.
        private fun nested(): KeyboardDetector.Delegate? =
            fragment.takeIf { it.isAdded }?.childFragmentManager?.findFragmentById(containerId) as? KeyboardDetector.Delegate
    }

    /** Уменьшает высоту [view] на высоту открытой клавиатуры и возвращает исходную при закрытии. */
    fun createViewHeightResizer(fragment: Fragment, view: View): KeyboardDetector.Delegate =
        object : KeyboardDetector.Delegate {
            // Layout height from before the first open; it is kept through later open events so a
            // shrunk value never replaces it.
            private var originalHeight: Int? = null
            // Pixel height measured at the first open; stays null if the view had not been laid
            // out yet.
            private var originalViewHeight: Int? = null

            override fun onKeyboardOpenMeasure(keyboardHeight: Int): Boolean {
                if (fragment.view == null) return false
                val params = view.layoutParams ?: return false
                val height = originalHeight ?: params.height.also { originalHeight = it }
                val fullHeight = originalViewHeight ?: view.height.takeIf { it > 0 }?.also { originalViewHeight = it }
                // Example: a 1600 px view and a 700 px keyboard give 900; a 2000 px keyboard gives
                // 0; without a measured height the saved layout height is put back.
                params.height = fullHeight?.let { (it - keyboardHeight).coerceAtLeast(0) } ?: height
                // Assigning layoutParams again makes the view request a new layout, which editing
                // the params object alone does not.
                view.layoutParams = params
                return true
            }

            override fun onKeyboardCloseMeasure(keyboardHeight: Int): Boolean {
                if (fragment.view == null) return false
                val params = view.layoutParams ?: return false
                // If no open event was seen first, MATCH_PARENT is used.
                params.height = originalHeight ?: ViewGroup.LayoutParams.MATCH_PARENT
                // Both are cleared so the next open captures fresh heights.
                originalHeight = null
                originalViewHeight = null
                view.layoutParams = params
                return true
            }
        }
}
