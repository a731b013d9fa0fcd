package ru.gardetra.sbis.disk.diskmain.params

import android.os.Bundle
import dagger.Reusable
import javax.inject.Inject
import ru.gardetra.sbis.disk.diskmain.ui.history.TabHistoryStore

/**
 * Упаковщик/распаковщик параметров инициализации диска
 */
@Reusable
internal class DiskInitialParamsPacker @Inject constructor(
    private val tabHistoryStore: TabHistoryStore
) {

    /**
     * Упаковать параметры в [Bundle]
     *
     * @param diskInitialParams параметры для упаковки
     *
     * @return упакованные параметры
     */
    fun pack(diskInitialParams: DiskInitialParams): Bundle {
        return Bundle().apply { putParcelable(KEY_INITIAL_PARAMS, diskInitialParams) }
    }

    /**
     * Распаковать параметры из [Bundle]
     *
     * @param bundle откуда распаковать
     *
     * @return распакованные параметры
     */
    fun unpack(bundle: Bundle?): DiskInitialParams {
        // A null bundle, or one without the key, falls back to the default parameters built from
        // the tab history.
        val correctBundle = if (bundle?.containsKey(KEY_INITIAL_PARAMS) == true) bundle
        else DiskParamsBuilderImpl(tabHistoryStore).default()
        // Throws if the fallback bundle also lacks the key.
        return correctBundle.getParcelable<DiskInitialParams>(KEY_INITIAL_PARAMS)!!
    }
}

private const val KEY_INITIAL_PARAMS = "initial_params_key"
