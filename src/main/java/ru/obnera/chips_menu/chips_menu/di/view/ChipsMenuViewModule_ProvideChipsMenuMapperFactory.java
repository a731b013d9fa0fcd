/*
 * Builds the ItemInSectionMapper that turns ChipsMenuDataItem values into RecyclerView list items.
 * It passes a ChipsMenuHolderProvider and a ViewModelStoreOwner to
 * ChipsMenuViewModule.provideChipsMenuMapper. Its result has exactly the type that the list view
 * model factory expects from its mapperProvider. get() resolves both providers afresh on each call
 * and never returns null.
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

import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuHolderProvider;
import ru.obnera.models.model.chips_menu_elements.ChipsMenuDataItem;
import ru.gardetra.sbis.crud3.domain.ItemInSectionMapper;
import ru.gardetra.sbis.list.view.item.Item;

@ScopeMetadata("ru.obnera.chips_menu.chips_menu.di.view.ChipsMenuViewScope")
@QualifierMetadata
@DaggerGenerated
public final class ChipsMenuViewModule_ProvideChipsMenuMapperFactory implements Factory<ItemInSectionMapper<ChipsMenuDataItem<Object>, Item<?, ? extends RecyclerView.ViewHolder>>> {
    public final ChipsMenuViewModule module;

    /**
     * Its type is what the holder provider factory produces.
     */
    public final Provider<ChipsMenuHolderProvider> holderProviderProvider;

    public final Provider<ViewModelStoreOwner> ownerProvider;

    public ChipsMenuViewModule_ProvideChipsMenuMapperFactory(ChipsMenuViewModule module,
        Provider<ChipsMenuHolderProvider> holderProviderProvider,
        Provider<ViewModelStoreOwner> ownerProvider) {
        this.module = module;
        this.holderProviderProvider = holderProviderProvider;
        this.ownerProvider = ownerProvider;
    }

    @Override
    public ItemInSectionMapper<ChipsMenuDataItem<Object>, Item<?, ? extends RecyclerView.ViewHolder>> get() {
        // The holder provider is resolved before the owner, and both are resolved again on every
        // call.
        return provideChipsMenuMapper(module, holderProviderProvider.get(), ownerProvider.get());
    }

    public static ChipsMenuViewModule_ProvideChipsMenuMapperFactory create(
        ChipsMenuViewModule module, Provider<ChipsMenuHolderProvider> holderProviderProvider,
        Provider<ViewModelStoreOwner> ownerProvider) {
        // Stores the providers without resolving them.
        return new ChipsMenuViewModule_ProvideChipsMenuMapperFactory(module, holderProviderProvider, ownerProvider);
    }

    public static ItemInSectionMapper<ChipsMenuDataItem<Object>, Item<?, ? extends RecyclerView.ViewHolder>> provideChipsMenuMapper(
        ChipsMenuViewModule instance, ChipsMenuHolderProvider holderProvider,
        ViewModelStoreOwner owner) {
        // A null mapper from the module makes checkNotNullFromProvides throw NullPointerException
        // instead of passing null on.
        return Preconditions.checkNotNullFromProvides(instance.provideChipsMenuMapper(holderProvider, owner));
    }
}
