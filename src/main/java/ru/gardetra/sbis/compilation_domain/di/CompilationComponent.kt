package ru.gardetra.sbis.compilation_domain.di

import dagger.Component
import javax.inject.Singleton
import ru.gardetra.sbis.compilation_domain.command.CompilationCommandWrapper
import ru.gardetra.sbis.compilation_domain.command.CompilationFilter

/**
 * Компонент модуля подборок.
 */
@Singleton
@Component(modules = [CompilationModule::class])
interface CompilationComponent {

    /** Команды подборок, одни на компонент. */
    val wrapper: CompilationCommandWrapper

    /** Новый фильтр подборки при каждом обращении. */
    val filter: CompilationFilter

    /** Построитель компонента. */
    @Component.Builder
    interface Builder {
        fun build(): CompilationComponent
    }
}
