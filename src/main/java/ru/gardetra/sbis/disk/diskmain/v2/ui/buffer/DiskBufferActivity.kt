/*
 * Hosts the attachment buffer screen as an activity holding a single fragment. createIntent packs
 * a DiskBufferConfig into the intent extras under a private key, and createFragment reads it back
 * with the same key to build DiskBufferFragment. The activity must therefore be started through
 * createIntent, because a missing config extra fails at the non-null assertion.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.buffer

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.AloneFragmentContainerActivity
import ru.gardetra.sbis.disk.base.util.IntentUtils
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.ui.DiskBufferFragment

/**
 * Активити, содержащая компоненты для отображения буфера прикреплений.
 */
class DiskBufferActivity : AloneFragmentContainerActivity() {

    override fun createFragment(): Fragment = DiskBufferFragment.newInstance(
        intent.extras?.getParcelableUniversally(CONFIG_ARG, DiskBufferConfig::class.java)!!
    )

    companion object {

        private const val CONFIG_ARG = "DiskBufferActivity.CONFIG_ARG"

        /**
         * Создаёт [Intent] по которому будет отображаться буфер прикреплений.
         */
        fun createIntent(context: Context, config: DiskBufferConfig): Intent =
            IntentUtils.createIntent(context, DiskBufferActivity::class.java)
                .putExtra(CONFIG_ARG, config)

    }

}
