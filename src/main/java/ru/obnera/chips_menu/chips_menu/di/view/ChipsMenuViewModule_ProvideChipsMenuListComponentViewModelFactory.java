/*
 * Produces the chips menu list view model from four inputs resolved through providers: a
 * ViewModelStoreOwner, a Wrapper that binds the chips menu collection, its observer, the filter,
 * the pagination anchor and the data items, an ItemInSectionMapper that turns ChipsMenuDataItem
 * values into RecyclerView items, and a ResourceProvider. get() resolves each provider in field
 * order and forwards the values to the static provide method. That method calls
 * ChipsMenuViewModule.provideChipsMenuListComponentViewModel and rejects a null result. The view
 * model is typed by sectioned list items, ChipsMenuFilter and ChipsMenuDataItem of Object.
 */
package ru.obnera.chips_menu.chips_menu.di.view;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.collections.IndexedValue;

import ru.evlaria.clients.common.generated.CollectionOfChipsMenuItem;
import ru.evlaria.clients.common.generated.PaginationOfChipsMenuAnchor;
import ru.obnera.chips_menu.chips_menu.domain.command.ChipsMenuCollectionObserver;
import ru.obnera.models.model.chips_menu_elements.ChipsMenuDataItem;
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFilter;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.crud3.ItemWithSection;
import ru.gardetra.sbis.crud3.ListComponentViewViewModel;
import ru.gardetra.sbis.crud3.domain.ItemInSectionMapper;
import ru.gardetra.sbis.crud3.domain.Wrapper;
import ru.gardetra.sbis.list.view.item.Item;

@ScopeMetadata("ru.obnera.chips_menu.chips_menu.di.view.ChipsMenuViewScope")
@QualifierMetadata
@DaggerGenerated
public final class ChipsMenuViewModule_ProvideChipsMenuListComponentViewModelFactory implements Factory<ListComponentViewViewModel<ItemWithSection<Item<?, ? extends RecyclerView.ViewHolder>>, ChipsMenuFilter, ChipsMenuDataItem<Object>>> {
    public final ChipsMenuViewModule module;

    /**
     * Owner passed to the module together with the other inputs. This factory does not use it
     * directly.
     */
    public final Provider<ViewModelStoreOwner> ownerProvider;

    /**
     * Type arguments in order: the collection type, its observer, the filter, the pagination
     * anchor, the indexed data item and the plain data item. They must match the mapper's input
     * type, ChipsMenuDataItem of Object.
     */
    public final Provider<Wrapper<CollectionOfChipsMenuItem, ChipsMenuCollectionObserver, ChipsMenuFilter, PaginationOfChipsMenuAnchor, IndexedValue<ChipsMenuDataItem<Object>>, ChipsMenuDataItem<Object>>> wrapperProvider;

    /**
     * Mapper from ChipsMenuDataItem to list Item. Its type matches what the mapper factory
     * produces, which lets that factory feed this provider.
     */
    public final Provider<ItemInSectionMapper<ChipsMenuDataItem<Object>, Item<?, ? extends RecyclerView.ViewHolder>>> mapperProvider;

    public final Provider<ResourceProvider> resourceProviderProvider;

    public ChipsMenuViewModule_ProvideChipsMenuListComponentViewModelFactory(
        ChipsMenuViewModule module, Provider<ViewModelStoreOwner> ownerProvider,
        Provider<Wrapper<CollectionOfChipsMenuItem, ChipsMenuCollectionObserver, ChipsMenuFilter, PaginationOfChipsMenuAnchor, IndexedValue<ChipsMenuDataItem<Object>>, ChipsMenuDataItem<Object>>> wrapperProvider,
        Provider<ItemInSectionMapper<ChipsMenuDataItem<Object>, Item<?, ? extends RecyclerView.ViewHolder>>> mapperProvider,
        Provider<ResourceProvider> resourceProviderProvider) {
        this.module = module;
        this.ownerProvider = ownerProvider;
        this.wrapperProvider = wrapperProvider;
        this.mapperProvider = mapperProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    @Override
    public ListComponentViewViewModel<ItemWithSection<Item<?, ? extends RecyclerView.ViewHolder>>, ChipsMenuFilter, ChipsMenuDataItem<Object>> get(
        ) {
        // All four providers are resolved on every call, so each get() builds a new view model
        // from whatever the providers return at that moment.
        return provideChipsMenuListComponentViewModel(module, ownerProvider.get(), wrapperProvider.get(), mapperProvider.get(), resourceProviderProvider.get());
    }

    public static ChipsMenuViewModule_ProvideChipsMenuListComponentViewModelFactory create(
        ChipsMenuViewModule module, Provider<ViewModelStoreOwner> ownerProvider,
        Provider<Wrapper<CollectionOfChipsMenuItem, ChipsMenuCollectionObserver, ChipsMenuFilter, PaginationOfChipsMenuAnchor, IndexedValue<ChipsMenuDataItem<Object>>, ChipsMenuDataItem<Object>>> wrapperProvider,
        Provider<ItemInSectionMapper<ChipsMenuDataItem<Object>, Item<?, ? extends RecyclerView.ViewHolder>>> mapperProvider,
        Provider<ResourceProvider> resourceProviderProvider) {
        // Only stores the module and providers. No dependency is resolved until get() runs.
        return new ChipsMenuViewModule_ProvideChipsMenuListComponentViewModelFactory(module, ownerProvider, wrapperProvider, mapperProvider, resourceProviderProvider);
    }

    public static ListComponentViewViewModel<ItemWithSection<Item<?, ? extends RecyclerView.ViewHolder>>, ChipsMenuFilter, ChipsMenuDataItem<Object>> provideChipsMenuListComponentViewModel(
        ChipsMenuViewModule instance, ViewModelStoreOwner owner,
        Wrapper<CollectionOfChipsMenuItem, ChipsMenuCollectionObserver, ChipsMenuFilter, PaginationOfChipsMenuAnchor, IndexedValue<ChipsMenuDataItem<Object>>, ChipsMenuDataItem<Object>> wrapper,
        ItemInSectionMapper<ChipsMenuDataItem<Object>, Item<?, ? extends RecyclerView.ViewHolder>> mapper,
        ResourceProvider resourceProvider) {
        // The mapper is cast through the raw ItemInSectionMapper type so that its generic
        // signature matches the module method's parameter. Generics are erased, so the cast is
        // unchecked and changes nothing at run time. A null view model from the module makes
        // checkNotNullFromProvides throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideChipsMenuListComponentViewModel(owner, wrapper,
            (ItemInSectionMapper<ChipsMenuDataItem<Object>, Item<? extends Object, ? extends RecyclerView.ViewHolder>>) (ItemInSectionMapper) mapper,
            resourceProvider));
    }
}
