/*
 * Declares how the consent screen's objects are built. The component exposes the view model, and
 * its Factory takes the fragment and the parent's ConsentDependency. ConsentModule makes the
 * router and fetches the view model through ViewModelProvider. ConsentViewModelFactory creates a
 * ConsentViewModel from the router, config and repository only when the provider has none stored
 * for the fragment.
 */
package ru.gardetra.sbis.consent.consent.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.consent.consent.ConsentFragment
import ru.gardetra.sbis.consent.consent.ConsentRouter
import ru.gardetra.sbis.consent.consent.ConsentViewModel
import ru.gardetra.sbis.login.common.contract.ConsentDependency
import ru.gardetra.sbis.login.common.data.repository.consent.ConsentRepository
import ru.gardetra.sbis.login.common.utils.ConsentConfig

/** Зависимости экрана соглашения. */
interface ConsentComponent {

    fun viewModel(): ConsentViewModel

    interface Factory {
        fun create(fragment: ConsentFragment, deps: ConsentDependency): ConsentComponent
    }
}

@Module
class ConsentModule {

    /**
     * A new router is made on each request, bound to the fragment passed in.
     */
    @Provides
    fun provideRouter(fragment: ConsentFragment, config: ConsentConfig) = ConsentRouter(fragment, config)

    /** Модель, пережившая пересоздание экрана, отвечает через роутер нового фрагмента. */
    @Provides
    fun provideViewModel(fragment: ConsentFragment, factory: ConsentViewModelFactory): ConsentViewModel =
        ViewModelProvider(fragment, factory)[ConsentViewModel::class.java].also { it.router = factory.router }
}

/** Создаёт [ConsentViewModel]. */
class ConsentViewModelFactory(
    internal val router: ConsentRouter,
    private val config: ConsentConfig,
    private val repository: ConsentRepository
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: whatever class is asked for, a ConsentViewModel is returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ConsentViewModel(router, config, repository) as T
}
