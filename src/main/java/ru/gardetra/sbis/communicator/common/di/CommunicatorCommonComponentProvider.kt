package ru.gardetra.sbis.communicator.common.di

import android.content.Context
import ru.gardetra.sbis.communicator.common.CommunicatorCommonPlugin

/**
 * Поставщик общего компонента коммуникатора для точек входа, которые получают только контекст.
 */
object CommunicatorCommonComponentProvider {

    /** Компонент коммуникатора приложения [context]. */
    @JvmStatic
    fun get(context: Context): CommunicatorCommonComponent = CommunicatorCommonPlugin.component(context.applicationContext)
}
