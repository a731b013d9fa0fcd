/*
 * Base activity that inflates the main layout into the parent frame supplied by the entry-point
 * machinery, installs the main fragment once and pushes later intents into a subject the subclass
 * provides. Keyboard open and close measurements taken on the content view are relayed to the
 * fragment found under MAIN_FRAGMENT_TAG, but only if it implements
 * AdjustResizeHelper.KeyboardEventListener. Subclasses supply the layout, container id, subject
 * and fragment. The container id must exist in the inflated layout, because keyboard setup
 * dereferences it with !!.
 */
package ru.obnera.application

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import io.reactivex.subjects.BehaviorSubject
import ru.gardetra.sbis.base_components.keyboard.KeyboardAware
import ru.gardetra.sbis.base_components.keyboard.KeyboardDetector
import ru.gardetra.sbis.base_components.keyboard.keyboardDetector
import ru.gardetra.sbis.base_components.keyboard.manageBy
import ru.gardetra.sbis.common.util.AdjustResizeHelper
import ru.gardetra.sbis.entrypoint_guard.activity.EntryPointActivity
import ru.gardetra.sbis.pushnotification.util.PushPermissionHelper

/*
    Базовое Activity для основного графа SabyClients
 */
abstract class SabyClientsMainActivity : EntryPointActivity(), KeyboardAware {

    /**
     * Layout inflated into the parent frame; it must contain the view with contentViewId.
     */
    abstract val layoutActivityMain: Int

    abstract val contentViewId: Int

    /**
     * Receives each non-null intent from onIntent; as a BehaviorSubject it replays the latest one
     * to late subscribers.
     */
    abstract val intentChangeEvent: BehaviorSubject<Intent>

    /**
     * Read only when there is no saved state; after recreation the fragment manager restores the
     * fragment under MAIN_FRAGMENT_TAG instead.
     */
    abstract val mainFragment: Fragment

    override fun onCreate(activity: AppCompatActivity, parent: FrameLayout, savedInstanceState: Bundle?) {
        LayoutInflater.from(activity).inflate(layoutActivityMain, parent)
        // Повторный запуск из лаунчера не в корне задачи: закрываем без анимации
        if (isDuplicateLauncherLaunch()) {
            finish()
            overridePendingTransition(0, 0)
            return
        }
        // Skipped on restore so a fresh fragment does not replace the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(contentViewId, mainFragment, MAIN_FRAGMENT_TAG)
                .commit()
        }
        disableAutofill()
        // Must follow inflation, since the detector looks up contentViewId in the inflated layout.
        setupKeyboardMonitoring()
    }

    override fun onIntent(activity: AppCompatActivity, intent: Intent?) {
        intent?.let { intentChangeEvent.onNext(it) }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Requested on every focus gain, so the helper may be called many times during the
        // activity's life.
        if (hasFocus) PushPermissionHelper.requestNotificationPermission(this)
    }

    fun disableAutofill() {
        // AutofillManager only exists from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(AutofillManager::class.java)?.disableAutofillServices()
        }
    }

    fun setupKeyboardMonitoring() {
        keyboardDetector(findViewById<View>(contentViewId)!!, object : KeyboardDetector.Delegate {
            override fun onKeyboardOpenMeasure(keyboardHeight: Int): Boolean {
                val navigationBars = ViewCompat
                    .getRootWindowInsets(findViewById<View>(contentViewId)!!)
                    ?.getInsets(WindowInsetsCompat.Type.navigationBars())
                // The navigation bar inset is subtracted and the result clamped at zero: a
                // keyboard of 900 with a 120 bar gives 780, and 100 with a 120 bar gives 0.
                val height = (keyboardHeight - (navigationBars?.bottom ?: 0)).coerceAtLeast(0)
                (supportFragmentManager.findFragmentByTag(MAIN_FRAGMENT_TAG) as? AdjustResizeHelper.KeyboardEventListener)
                    ?.onKeyboardOpenMeasure(height)
                return true
            }

            // The close height is passed on unadjusted, unlike the open path.
            override fun onKeyboardCloseMeasure(keyboardHeight: Int): Boolean {
                (supportFragmentManager.findFragmentByTag(MAIN_FRAGMENT_TAG) as? AdjustResizeHelper.KeyboardEventListener)
                    ?.onKeyboardCloseMeasure(keyboardHeight)
                return true
            }
        }).manageBy(lifecycle)
    }

    fun isDuplicateLauncherLaunch(): Boolean {
        // True only for a MAIN/LAUNCHER intent when this activity is not the root of its task,
        // that is, a launcher start landing on a task that already exists.
        return !isTaskRoot &&
                this.intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                this.intent.action == Intent.ACTION_MAIN
    }

    companion object {
        /**
         * The same tag is used to add the fragment and to find it for keyboard events.
         */
        const val MAIN_FRAGMENT_TAG = "MainFragment"
    }


}
