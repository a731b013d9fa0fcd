/*
 * Shows the attachment list viewer fragment in a single-fragment container activity and builds the
 * intent that opens it. The companion stores the config under a private key that createFragment
 * reads back, so both sides must use that same key.
 */
package ru.gardetra.sbis.attachments.attachment_list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.attachments.decl.attachment_list.AttachmentListViewerIntentFactory
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentConfig
import ru.gardetra.sbis.base_components.AloneFragmentContainerActivity

/**
 * Активити для [AttachmentListViewerFragment].
 */
class AttachmentListViewerActivity : AloneFragmentContainerActivity() {

    /**
     * Фабрика для создания интента [AttachmentListViewerActivity].
     */
    companion object : AttachmentListViewerIntentFactory {

        private const val LIST_COMPONENT_CONFIG_ARG_KEY = "list_component_config_arg_key"

        override fun newAttachmentListViewerIntent(
            context: Context,
            listComponentConfig: DefAttachmentListComponentConfig
        ): Intent {
            val intent = Intent(context, AttachmentListViewerActivity::class.java)
            // Outside an Activity there is no current task to join, so the new-task flag is added
            // only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(LIST_COMPONENT_CONFIG_ARG_KEY, listComponentConfig)
            return intent
        }
    }

    override fun createFragment(): Fragment {
        // The !! and the cast fail for an intent not built by the companion, which always sets
        // this extra.
        return AttachmentListViewerFragment.newInstance(
            intent.getParcelableExtra<Parcelable>(LIST_COMPONENT_CONFIG_ARG_KEY)!!
                    as DefAttachmentListComponentConfig
        )
    }

    override fun swipeBackEnabled(): Boolean = true

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the closing screen slides out to the right while the screen
        // beneath stays still.
        overridePendingTransition(
            ru.gardetra.sbis.design.R.anim.nothing,
            ru.gardetra.sbis.design.R.anim.right_out
        )
    }
}
