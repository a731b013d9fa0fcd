package ru.gardetra.sbis.compilation_domain.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.gardetra.sbis.compilation_domain.command.CompilationCommandWrapper
import ru.gardetra.sbis.compilation_domain.command.CompilationCommandWrapperImpl
import ru.gardetra.sbis.compilation_domain.command.CompilationFilter
import ru.gardetra.sbis.compilation_domain.command.CompilationRepository

/**
 * Зависимости модуля подборок.
 */
@Module
class CompilationModule {

    /** Репозиторий подборок ядра. */
    @Provides
    @Singleton
    @JvmName("provideRepository\$compilation_domain_release")
    internal fun provideRepository(): CompilationRepository = CompilationRepository()

    /** Команды подборок над репозиторием [repository]. */
    @Provides
    @Singleton
    @JvmName("provideCommandWrapper\$compilation_domain_release")
    internal fun provideCommandWrapper(repository: CompilationRepository): CompilationCommandWrapper =
        CompilationCommandWrapperImpl(repository)

    /** Пустой фильтр подборки. */
    @Provides
    @JvmName("provideFilter\$compilation_domain_release")
    internal fun provideFilter(): CompilationFilter = CompilationFilter()
}
