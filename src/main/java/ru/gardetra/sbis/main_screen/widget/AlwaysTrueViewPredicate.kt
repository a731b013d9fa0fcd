/*
 * A view predicate that accepts every view it is given.
 */
package ru.gardetra.sbis.main_screen.widget

import android.view.View

object AlwaysTrueViewPredicate : (View) -> Boolean {
    override fun invoke(view: View) = true
}
