package ru.gardetra.sbis.communicator.common.di

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.design.list_header.format.ListDateFormatter

/**
 * Модуль Dagger2 общих компонентов коммуникатора.
 */
@Module
class CommunicatorCommonModule {

    /**
     * Форматтер дат реестров: время для сегодняшних, дата для остальных.
     */
    @Provides
    @JvmName("provideTimeForTodayAndDateElseForRegistry\$communicator_common_release")
    internal fun provideTimeForTodayAndDateElseForRegistry(
        context: Context
    ): ListDateFormatter.TimeForTodayAndDateElseWithSplitPoints =
        ListDateFormatter.TimeForTodayAndDateElseWithSplitPoints(context)
}
