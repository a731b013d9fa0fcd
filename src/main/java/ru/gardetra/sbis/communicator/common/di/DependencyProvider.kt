package ru.gardetra.sbis.communicator.common.di

import android.content.Context

/**
 * Поставщик зависимостей коммуникатора от других модулей ([CommunicatorCommonComponent.dependency]) для
 * точек входа, которые получают только контекст.
 */
object DependencyProvider {

    /** Компонент коммуникатора приложения [context] с его зависимостями. */
    @JvmStatic
    fun get(context: Context): CommunicatorCommonComponent = CommunicatorCommonComponentProvider.get(context)
}
