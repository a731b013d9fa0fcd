/*
 * Gives a fragment a delegate that caches its view binding next to the view the binding was made
 * from.
 */
package ru.gardetra.sbis.design.view_ext.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/** Binding view фрагмента, созданный [bind]; берётся заново для каждой новой view фрагмента. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> {
    var view: View? = null
    var binding: T? = null
    return ReadOnlyProperty { fragment, _ ->
        val current = fragment.requireView()
        // The cached binding is reused only while requireView returns the same view; a recreated
        // view gets a new bind. requireView throws when the fragment has no view.
        binding?.takeIf { view === current } ?: bind(current).also {
            view = current
            binding = it
        }
    }
}
