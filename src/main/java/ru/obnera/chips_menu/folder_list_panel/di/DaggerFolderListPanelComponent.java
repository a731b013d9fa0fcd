/*
 * Creates the folder list panel component. The builder needs both the panel params and a view
 * model store owner: a null value is rejected when set, and a value never set is rejected at
 * build. The component wires four cached providers: the wrapper built from the filter derived from
 * the params, the folder click subject, the mapper that receives that subject, and the view model
 * built from the owner, the wrapper and the mapper. getFolderClicks and the mapper therefore share
 * one subject instance.
 */
package ru.obnera.chips_menu.folder_list_panel.di;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;


import ru.gardetra.sbis.crud3.ItemWithSection;
import ru.gardetra.sbis.crud3.ListComponentViewViewModel;
import ru.gardetra.sbis.crud3.domain.ItemInSectionMapper;
import ru.gardetra.sbis.crud3.domain.Wrapper;
import ru.gardetra.sbis.list.view.item.Item;
import ru.obnera.declaration.feature.chips_menu.ui.FolderListPanelParams;
import ru.obnera.models.model.chips_menu_elements.ChipsMenuDataItem;
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFilter;
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFolderItem;

/**
 * Builds FolderListPanelComponent instances from the panel params and the view model store owner.
 * The wrapper, the click subject, the mapper and the view model are made once per component.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerFolderListPanelComponent {
  private DaggerFolderListPanelComponent() {
  }

  public static FolderListPanelComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements FolderListPanelComponent.Builder {
    private FolderListPanelParams params;

    private ViewModelStoreOwner owner;

    private Builder() {
    }

    @Override
    public Builder params(FolderListPanelParams params) {
      // Null fails here at once rather than at build.
      this.params = Preconditions.checkNotNull(params);
      return this;
    }

    @Override
    public Builder viewModelStoreOwner(ViewModelStoreOwner owner) {
      this.owner = Preconditions.checkNotNull(owner);
      return this;
    }

    @Override
    public FolderListPanelComponent build() {
      // build fails if either setter was never called.
      Preconditions.checkBuilderRequirement(params, FolderListPanelParams.class);
      Preconditions.checkBuilderRequirement(owner, ViewModelStoreOwner.class);
      // Each component gets a new module instance, and every provision below calls methods on it.
      return new FolderListPanelComponentImpl(new FolderListPanelModule(), params, owner);
    }
  }

  public static final class FolderListPanelComponentImpl implements FolderListPanelComponent {
    private final Provider<Wrapper> wrapperProvider;

    private final Provider<Subject<ChipsMenuFolderItem>> folderClicksProvider;

    private final Provider<ItemInSectionMapper> mapperProvider;

    private final Provider<ListComponentViewViewModel> viewModelProvider;

    private FolderListPanelComponentImpl(final FolderListPanelModule module,
        final FolderListPanelParams params, final ViewModelStoreOwner owner) {
      // Each scoped provision is cached by DoubleCheck, so the mapper and the view model share one
      // click subject and one wrapper.
      this.wrapperProvider = DoubleCheck.provider((Provider<Wrapper>) () -> module.provideChipsMenuWrapper(module.provideChipsMenuFilter(params)));
      this.folderClicksProvider = DoubleCheck.provider((Provider<Subject<ChipsMenuFolderItem>>) module::provideFolderClicks);
      // It reads folderClicksProvider, so that field must be assigned before this one.
      this.mapperProvider = DoubleCheck.provider((Provider<ItemInSectionMapper>) () -> module.provideFolderListPanelMapper(folderClicksProvider.get()));
      // Created lazily on the first getListComponentViewModel call, which also creates the wrapper
      // and the mapper if they do not exist yet.
      this.viewModelProvider = DoubleCheck.provider((Provider<ListComponentViewViewModel>) () -> module.provideFolderListComponentViewModel(owner, wrapperProvider.get(), mapperProvider.get()));
    }

    @Override
    public ListComponentViewViewModel<ItemWithSection<Item<?, ? extends RecyclerView.ViewHolder>>, ChipsMenuFilter, ChipsMenuDataItem<Object>> getListComponentViewModel() {
      // Returns the same view model on every call, since DoubleCheck caches the first one.
      return viewModelProvider.get();
    }

    @Override
    public Subject<ChipsMenuFolderItem> getFolderClicks() {
      return folderClicksProvider.get();
    }
  }
}
