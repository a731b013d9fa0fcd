/*
 * Creates the chips menu presenter by resolving eight dependencies and forwarding them to
 * ChipsMenuViewModule.providePresenter. The eight are screen params, a router proxy, the
 * interactor, the filter, the list view model, the clicks wrapper, an EventType subject and the
 * resource provider. The list view model has the same type that the list view model factory
 * produces. The clicks wrapper has the same type that the holder provider factory consumes. get()
 * resolves every provider in field order on each call and rejects a null presenter. create() only
 * stores the providers.
 */
package ru.obnera.chips_menu.chips_menu.di.view;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import ru.obnera.chips_menu.chips_menu.contract.internal.ChipsMenuInteractor;
import ru.obnera.chips_menu.chips_menu.contract.internal.ChipsMenuRouter;
import ru.obnera.chips_menu.chips_menu.contract.internal.ChipsMenuViewContract;
import ru.obnera.chips_menu.chips_menu.domain.command.EventType;
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuClicksWrapper;
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuParams;
import ru.obnera.models.model.chips_menu_elements.ChipsMenuDataItem;
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFilter;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.crud3.ItemWithSection;
import ru.gardetra.sbis.crud3.ListComponentViewViewModel;
import ru.gardetra.sbis.list.view.item.Item;
import ru.gardetra.sbis.viper.arch.router.RouterProxy;

@ScopeMetadata("ru.obnera.chips_menu.chips_menu.di.view.ChipsMenuViewScope")
@QualifierMetadata
@DaggerGenerated
public final class ChipsMenuViewModule_ProvidePresenterFactory implements Factory<ChipsMenuViewContract.Presenter> {
    public final ChipsMenuViewModule module;

    public final Provider<ChipsMenuParams> paramsProvider;

    /**
     * The router is reached through a RouterProxy rather than directly, so the presenter receives
     * the proxy object.
     */
    public final Provider<RouterProxy<ChipsMenuRouter>> routerProxyProvider;

    public final Provider<ChipsMenuInteractor> interactorProvider;

    public final Provider<ChipsMenuFilter> filterProvider;

    /**
     * The fully typed list view model. It is passed on as a raw type in providePresenter.
     */
    public final Provider<ListComponentViewViewModel<ItemWithSection<Item<?, ? extends RecyclerView.ViewHolder>>, ChipsMenuFilter, ChipsMenuDataItem<Object>>> modelProvider;

    public final Provider<ChipsMenuClicksWrapper> clicksWrapperProvider;

    /**
     * An RxJava Subject is both an Observer and an Observable, so one instance of EventType events
     * can be fed and subscribed to through the same object.
     */
    public final Provider<Subject<EventType>> subjectProvider;

    public final Provider<ResourceProvider> resourceProviderProvider;

    public ChipsMenuViewModule_ProvidePresenterFactory(ChipsMenuViewModule module,
        Provider<ChipsMenuParams> paramsProvider, Provider<RouterProxy<ChipsMenuRouter>> routerProxyProvider,
        Provider<ChipsMenuInteractor> interactorProvider, Provider<ChipsMenuFilter> filterProvider,
        Provider<ListComponentViewViewModel<ItemWithSection<Item<?, ? extends RecyclerView.ViewHolder>>, ChipsMenuFilter, ChipsMenuDataItem<Object>>> modelProvider,
        Provider<ChipsMenuClicksWrapper> clicksWrapperProvider,
        Provider<Subject<EventType>> subjectProvider, Provider<ResourceProvider> resourceProviderProvider) {
        this.module = module;
        this.paramsProvider = paramsProvider;
        this.routerProxyProvider = routerProxyProvider;
        this.interactorProvider = interactorProvider;
        this.filterProvider = filterProvider;
        this.modelProvider = modelProvider;
        this.clicksWrapperProvider = clicksWrapperProvider;
        this.subjectProvider = subjectProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    @Override
    public ChipsMenuViewContract.Presenter get() {
        // Each call resolves all eight providers in declaration order. A provider that fails
        // aborts presenter creation before the module is called.
        return providePresenter(module, paramsProvider.get(), routerProxyProvider.get(), interactorProvider.get(), filterProvider.get(), modelProvider.get(), clicksWrapperProvider.get(), subjectProvider.get(), resourceProviderProvider.get());
    }

    public static ChipsMenuViewModule_ProvidePresenterFactory create(ChipsMenuViewModule module,
        Provider<ChipsMenuParams> paramsProvider, Provider<RouterProxy<ChipsMenuRouter>> routerProxyProvider,
        Provider<ChipsMenuInteractor> interactorProvider, Provider<ChipsMenuFilter> filterProvider,
        Provider<ListComponentViewViewModel<ItemWithSection<Item<?, ? extends RecyclerView.ViewHolder>>, ChipsMenuFilter, ChipsMenuDataItem<Object>>> modelProvider,
        Provider<ChipsMenuClicksWrapper> clicksWrapperProvider,
        Provider<Subject<EventType>> subjectProvider, Provider<ResourceProvider> resourceProviderProvider) {
        // No provider is resolved here. Resolution waits until get().
        return new ChipsMenuViewModule_ProvidePresenterFactory(module, paramsProvider, routerProxyProvider, interactorProvider, filterProvider, modelProvider, clicksWrapperProvider, subjectProvider, resourceProviderProvider);
    }

    public static ChipsMenuViewContract.Presenter providePresenter(ChipsMenuViewModule instance,
        ChipsMenuParams params, RouterProxy<ChipsMenuRouter> routerProxy,
        ChipsMenuInteractor interactor, ChipsMenuFilter filter,
        ListComponentViewViewModel<ItemWithSection<Item<?, ? extends RecyclerView.ViewHolder>>, ChipsMenuFilter, ChipsMenuDataItem<Object>> model,
        ChipsMenuClicksWrapper clicksWrapper, Subject<EventType> subject,
        ResourceProvider resourceProvider) {
        // The model is cast to the raw ListComponentViewViewModel so that the module method's
        // parameter type accepts it. Erasure makes this an unchecked cast with no run-time effect.
        // checkNotNullFromProvides throws NullPointerException if the module returns a null
        // presenter.
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(params, routerProxy, interactor, filter, (ListComponentViewViewModel) model, clicksWrapper, subject, resourceProvider));
    }
}
