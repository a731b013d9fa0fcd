/*
 * Hosts one DiskFragment and hands it the arguments bundle that the companion's intent factory
 * stores under a single extra key. The activity reads that extra back when the base class asks for
 * the fragment.
 */
package ru.gardetra.sbis.disk.diskmain.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.base_components.AloneFragmentContainerActivity
import ru.gardetra.sbis.disk.base.util.IntentUtils
import ru.gardetra.sbis.disk.decl.DiskActivityIntentFactory

/**
 * Отвечает за стартовую инициализацию и показ [DiskFragment].
 */
class DiskActivity : AloneFragmentContainerActivity() {
    override fun createFragment(): Fragment {
        // getBundleExtra returns null when the intent lacks the extra, so newInstance gets null
        // for intents not built by createDiskActivityIntent.
        return DiskFragment.newInstance(intent.getBundleExtra(ARGS_BUNDLE))
    }

    companion object : DiskActivityIntentFactory {
        // Ключ бандла с аргументами для DiskFragment
        private const val ARGS_BUNDLE = "args_bundle"

        /**
         * Writes under the same ARGS_BUNDLE key that createFragment reads, so the two must stay in
         * step.
         */
        override fun createDiskActivityIntent(context: Context, args: Bundle): Intent {
            return IntentUtils.createIntent(context, DiskActivity::class.java).apply {
                putExtra(ARGS_BUNDLE, args)
            }
        }
    }
}
