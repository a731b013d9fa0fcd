/*
 * Shows the disk screen by inflating its layout, while a controller built through a Dagger
 * component from the plugin's DI component, this fragment and a screen config handles behaviour
 * such as back presses. The config travels through the fragment arguments: newInstance stores it,
 * and onCreate reads it back before building the controller.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.disk.databinding.DocviewFragmentDiskV2Binding
import ru.gardetra.sbis.disk.diskmain.DiskPlugin
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.DiskScreenConfig
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di.DaggerDiskV2DIComponent
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.controller.DiskV2Controller

/**
 * Основной фрагмент с диском.
 */
internal class DiskV2Fragment : BaseFragment() {

    /**
     * Set only in onCreate, so calling onBackPressed before then throws.
     */
    private lateinit var controller: DiskV2Controller

    override fun onBackPressed(): Boolean = controller.onBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires arguments holding the config, as newInstance provides; otherwise
        // requireArguments or the non-null assertion throws.
        controller = DaggerDiskV2DIComponent.factory().create(
            DiskPlugin.diComponent,
            this,
            requireArguments().getParcelableUniversally(CONFIG_ARG_KEY, DiskScreenConfig::class.java)!!
        ).controller
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is not attached to the container here, because the fragment manager attaches
        // the returned view itself.
        return DocviewFragmentDiskV2Binding.inflate(inflater, container, false).root
    }

    companion object {
        /**
         * Shared by newInstance and onCreate, so the key that stores the config also reads it
         * back.
         */
        private const val CONFIG_ARG_KEY = "DiskV2Fragment.CONFIG_ARG_KEY"

        /** @SelfDocumented */
        fun newInstance(config: DiskScreenConfig): DiskV2Fragment {
            return DiskV2Fragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CONFIG_ARG_KEY, config)
                }
            }
        }

    }

}
