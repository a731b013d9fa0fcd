/*
 * Supplies ChipsMenuHolderProvider instances by pulling a clicks wrapper and view params from
 * their providers and passing both to ChipsMenuViewModule.provideChipsMenuHolderProvider. create()
 * only stores the providers, and nothing is resolved until get(). The static provide method lets a
 * caller reach the module directly with already resolved values. A null result from the module
 * raises an exception instead of being returned.
 */
package ru.obnera.chips_menu.chips_menu.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuClicksWrapper;
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuHolderProvider;
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuViewParams;

@ScopeMetadata("ru.obnera.chips_menu.chips_menu.di.view.ChipsMenuViewScope")
@QualifierMetadata
@DaggerGenerated
public final class ChipsMenuViewModule_ProvideChipsMenuHolderProviderFactory implements Factory<ChipsMenuHolderProvider> {
    public final ChipsMenuViewModule module;

    public final Provider<ChipsMenuClicksWrapper> wrapperProvider;

    public final Provider<ChipsMenuViewParams> paramsProvider;

    public ChipsMenuViewModule_ProvideChipsMenuHolderProviderFactory(ChipsMenuViewModule module,
        Provider<ChipsMenuClicksWrapper> wrapperProvider, Provider<ChipsMenuViewParams> paramsProvider) {
        this.module = module;
        this.wrapperProvider = wrapperProvider;
        this.paramsProvider = paramsProvider;
    }

    @Override
    public ChipsMenuHolderProvider get() {
        // Both providers are resolved again on every call, wrapper first and then params. Whether
        // the same objects come back is up to those providers, not this factory.
        return provideChipsMenuHolderProvider(module, wrapperProvider.get(), paramsProvider.get());
    }

    public static ChipsMenuViewModule_ProvideChipsMenuHolderProviderFactory create(
        ChipsMenuViewModule module, Provider<ChipsMenuClicksWrapper> wrapperProvider,
        Provider<ChipsMenuViewParams> paramsProvider) {
        return new ChipsMenuViewModule_ProvideChipsMenuHolderProviderFactory(module, wrapperProvider, paramsProvider);
    }

    public static ChipsMenuHolderProvider provideChipsMenuHolderProvider(ChipsMenuViewModule instance,
        ChipsMenuClicksWrapper wrapper, ChipsMenuViewParams params) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so callers never receive a null holder provider.
        return Preconditions.checkNotNullFromProvides(instance.provideChipsMenuHolderProvider(wrapper, params));
    }
}
