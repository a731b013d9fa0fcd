/*
 * Assembles a ChipsMenuViewComponent from five builder inputs and serves the screen's objects
 * through providers. DoubleCheck providers make their object on first get and return it
 * afterwards. Filter, view params, holder provider and mapper are rebuilt on every get. The first
 * getPresenter pulls the whole chain: filter and events into the wrapper, wrapper and mapper into
 * the list view model, then interactor and proxy into the presenter.
 */
package ru.obnera.chips_menu.chips_menu.di.view;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import ru.gardetra.sbis.android_ext_decl.AndroidComponent;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.crud3.ListComponentViewViewModel;
import ru.gardetra.sbis.crud3.domain.ItemInSectionMapper;
import ru.gardetra.sbis.crud3.domain.Wrapper;
import ru.gardetra.sbis.viper.arch.router.RouterProxy;
import ru.obnera.chips_menu.chips_menu.contract.internal.ChipsMenuInteractor;
import ru.obnera.chips_menu.chips_menu.contract.internal.ChipsMenuRouter;
import ru.obnera.chips_menu.chips_menu.contract.internal.ChipsMenuViewContract;
import ru.obnera.chips_menu.chips_menu.di.ChipsMenuComponent;
import ru.obnera.chips_menu.chips_menu.domain.command.EventType;
import ru.obnera.chips_menu.chips_menu.presentation.view.ChipsMenuFragment;
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuClicksWrapper;
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuHolderProvider;
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuParams;
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuViewParams;
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFilter;

/**
 * Builds ChipsMenuViewComponent instances: one per screen, with its scoped objects (clicks, stub
 * events, list wrapper and view model, interactor, router and presenter) made once per component.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerChipsMenuViewComponent {
  // Not instantiable; builder() is the only entry.
  private DaggerChipsMenuViewComponent() {
  }

  public static ChipsMenuViewComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements ChipsMenuViewComponent.Builder {
    private ChipsMenuComponent component;

    private AndroidComponent androidComponent;

    private ChipsMenuParams params;

    private ViewModelStoreOwner owner;

    /**
     * Boxed so that null can mark a value never set, the same way the object fields do.
     */
    private Integer nestedContainerId;

    private Builder() {
    }

    @Override
    public Builder component(ChipsMenuComponent component) {
      // Null is rejected here at once, before build runs.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder androidComponent(AndroidComponent androidComponent) {
      this.androidComponent = Preconditions.checkNotNull(androidComponent);
      return this;
    }

    @Override
    public Builder params(ChipsMenuParams params) {
      this.params = Preconditions.checkNotNull(params);
      return this;
    }

    @Override
    public Builder viewModelStoreOwner(ViewModelStoreOwner owner) {
      this.owner = Preconditions.checkNotNull(owner);
      return this;
    }

    @Override
    public Builder nestedContainerId(int nestedContainerId) {
      // An int cannot be null; once boxed, the field counts as set.
      this.nestedContainerId = nestedContainerId;
      return this;
    }

    @Override
    public ChipsMenuViewComponent build() {
      // Each missing input fails here, so no component is built half-configured; omitting
      // nestedContainerId fails on the Integer check.
      Preconditions.checkBuilderRequirement(component, ChipsMenuComponent.class);
      Preconditions.checkBuilderRequirement(androidComponent, AndroidComponent.class);
      Preconditions.checkBuilderRequirement(params, ChipsMenuParams.class);
      Preconditions.checkBuilderRequirement(owner, ViewModelStoreOwner.class);
      Preconditions.checkBuilderRequirement(nestedContainerId, Integer.class);
      // The module has no fields, so a fresh one per component changes nothing; per-screen
      // identity lives in the providers.
      return new ChipsMenuViewComponentImpl(new ChipsMenuViewModule(), component, androidComponent, params, owner, nestedContainerId);
    }
  }

  public static final class ChipsMenuViewComponentImpl implements ChipsMenuViewComponent {
    private final ChipsMenuViewModule module;

    private final ChipsMenuParams params;

    private final Provider<ChipsMenuClicksWrapper> clicksWrapperProvider;

    private final Provider<Subject<EventType>> eventsProvider;

    private final Provider<ChipsMenuFilter> filterProvider;

    private final Provider<ChipsMenuViewParams> viewParamsProvider;

    private final Provider<Wrapper> wrapperProvider;

    private final Provider<ResourceProvider> resourceProviderProvider;

    private final Provider<ListComponentViewViewModel> listComponentViewModelProvider;

    private final Provider<ChipsMenuInteractor> interactorProvider;

    private final Provider<RouterProxy<ChipsMenuRouter>> routerProxyProvider;

    private final Provider<ChipsMenuRouter> routerProvider;

    private final Provider<ChipsMenuViewContract.Presenter> presenterProvider;

    /**
     * Providers are created in dependency order, because the factories take provider objects and a
     * field not yet assigned would go in as null.
     */
    private ChipsMenuViewComponentImpl(final ChipsMenuViewModule module, final ChipsMenuComponent component,
        final AndroidComponent androidComponent, final ChipsMenuParams params, final ViewModelStoreOwner owner,
        final int nestedContainerId) {
      this.module = module;
      this.params = params;
      this.clicksWrapperProvider = DoubleCheck.provider((Provider<ChipsMenuClicksWrapper>) module::provideClicksWrapper);
      // Once per component, so the wrapper's observers and the presenter use this one subject.
      this.eventsProvider = DoubleCheck.provider((Provider<Subject<EventType>>) module::provideEvents);
      // No caching: each get builds a new filter from params, so the wrapper and the presenter
      // hold separate instances.
      this.filterProvider = () -> module.provideChipsMenuFilter(params);
      this.viewParamsProvider = () -> module.provideChipsMenuViewParams(params);
      // On first get, built with a filter made just for it and the shared events.
      this.wrapperProvider = DoubleCheck.provider((Provider<Wrapper>) () -> module.provideChipsMenuWrapper(filterProvider.get(), eventsProvider.get()));
      // Read from the module component on each get, with no caching here.
      this.resourceProviderProvider = component::getResourceProvider;
      Provider<ChipsMenuHolderProvider> holderProviderProvider =
          ChipsMenuViewModule_ProvideChipsMenuHolderProviderFactory.create(module, clicksWrapperProvider, viewParamsProvider);
      Provider<ItemInSectionMapper> mapperProvider = (Provider) ChipsMenuViewModule_ProvideChipsMenuMapperFactory.create(module, holderProviderProvider, () -> owner);
      // Made once; its wrapper comes from the cached wrapperProvider, so the list and this
      // component share one wrapper.
      this.listComponentViewModelProvider = DoubleCheck.provider((Provider<ListComponentViewViewModel>) (Provider) ChipsMenuViewModule_ProvideChipsMenuListComponentViewModelFactory.create(
          module, () -> owner, (Provider) wrapperProvider, (Provider) mapperProvider, resourceProviderProvider));
      // getDomainCommandProvider is called only on the first get; the interactor is kept after
      // that.
      this.interactorProvider = DoubleCheck.provider((Provider<ChipsMenuInteractor>) () -> module.provideInteractor(component.getDomainCommandProvider(), params));
      this.routerProxyProvider = DoubleCheck.provider((Provider<RouterProxy<ChipsMenuRouter>>) module::provideRouterProxy);
      // The two container ids come from different components: one from the module component, one
      // from the builder.
      this.routerProvider = DoubleCheck.provider((Provider<ChipsMenuRouter>) () -> module.provideRouter(
          androidComponent, component.getDependency(), component.getContainerId(), nestedContainerId));
      // The presenter gets the cached clicks wrapper, events, proxy, interactor and list model,
      // shared with the list and holders, plus a fresh filter.
      this.presenterProvider = DoubleCheck.provider((Provider<ChipsMenuViewContract.Presenter>) (Provider) ChipsMenuViewModule_ProvidePresenterFactory.create(
          module, () -> params, routerProxyProvider, interactorProvider, filterProvider, (Provider) listComponentViewModelProvider,
          clicksWrapperProvider, eventsProvider, resourceProviderProvider));
    }

    /** The screen takes everything through the getters below; nothing is injected into fields. */
    @Override
    public void inject(ChipsMenuFragment fragment) {
      Preconditions.checkNotNull(fragment);
    }

    @Override
    public ChipsMenuViewContract.Presenter getPresenter() {
      return presenterProvider.get();
    }

    @Override
    public ChipsMenuRouter getRouter() {
      return routerProvider.get();
    }

    @Override
    public ChipsMenuViewParams getChipsMenuViewParams() {
      // Unscoped: each call returns a new ChipsMenuViewParams.
      return viewParamsProvider.get();
    }

    @Override
    public ChipsMenuClicksWrapper getChipsMenuClicksWrapper() {
      return clicksWrapperProvider.get();
    }

    @Override
    public ListComponentViewViewModel getListComponentViewModel() {
      return listComponentViewModelProvider.get();
    }
  }
}
