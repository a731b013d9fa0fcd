/*
 * Lifecycle observer that ties the bottom bar to the screen's started period. onStart installs the
 * main FAB handler and puts the optional scan button first in the bar, onStop clears the handler
 * and takes the button out, and onDestroy unregisters the observer. Start and stop can alternate
 * many times, so each onStart re-adds what the previous onStop removed.
 */
package ru.gardetra.sbis.catalog.presentation.module.list.view.fragment

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ru.gardetra.sbis.design.buttons.SbisButton
import ru.gardetra.sbis.main_screen_decl.env.BottomBarProviderExt

internal class CatalogFragmentBottomBarProviderObserver(
    private val bottomBarProvider: BottomBarProviderExt,
    private val scanButton: SbisButton?,
    private val onClickMainFab: ((View) -> Unit)?,
    private val onClickScanFab: () -> Unit
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        // A null onClickMainFab still reaches the provider, as a null listener.
        val onClickListener = onClickMainFab?.let { onClick ->
            View.OnClickListener { v -> onClick.invoke(v) }
        }
        bottomBarProvider.setNavigationFabClickListener(onClickListener)
        scanButton?.let {
            bottomBarProvider.addView(it, 0)
            it.setOnClickListener { onClickScanFab.invoke() }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        bottomBarProvider.setNavigationFabClickListener(null)
        scanButton?.let { scanButton ->
            bottomBarProvider.removeView(scanButton.id)
            scanButton.setOnClickListener(null)
        }
    }
}
