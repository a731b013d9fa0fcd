/*
 * Assembles the editor screen's component by hand in the Dagger builder style. The Builder
 * collects the parent component, the Android component, the editor view model and an optional host
 * view model; build checks the three required ones and passes all four to the implementation. The
 * implementation creates its router, presenter and location service once when constructed, so
 * every getter on one component returns the same instances. The presenter gets the geolocation
 * address provider from the parent component and a ResourceProvider over the application context.
 */
package ru.gardetra.sbis.showcase.deliveryaddresseditor.di.view;

import androidx.annotation.Nullable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.android_ext_decl.AndroidComponent;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.showcase.deliveryaddresseditor.contract.internal.DeliveryAddressEditorViewContract;
import ru.gardetra.sbis.showcase.deliveryaddresseditor.di.DeliveryAddressEditorComponent;
import ru.gardetra.sbis.showcase.deliveryaddresseditor.presentation.presenter.DeliveryAddressEditorPresenter;
import ru.gardetra.sbis.showcase.deliveryaddresseditor.presentation.router.DeliveryAddressEditorPhoneRouter;
import ru.gardetra.sbis.showcase.deliveryaddresseditor.presentation.view.DeliveryAddressEditorFragment;
import ru.gardetra.sbis.showcase.deliveryaddresseditor.presentation.viewmodel.DeliveryAddressEditorViewModel;
import ru.gardetra.sbis.stubs.geolocation.StandInLocationService;
import ru.obnera.models.viewmodel.OrderFlowHostViewModel;

@DaggerGenerated
public final class DaggerDeliveryAddressEditorViewComponent {
  private DaggerDeliveryAddressEditorViewComponent() {
  }

  /**
   * Each call returns a new builder, so components built from different builders share nothing.
   */
  public static DeliveryAddressEditorViewComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements DeliveryAddressEditorViewComponent.Builder {
    private DeliveryAddressEditorComponent component;

    private AndroidComponent androidComponent;

    private DeliveryAddressEditorViewModel viewModel;

    private OrderFlowHostViewModel hostViewModel;

    private Builder() {
    }

    @Override
    public Builder component(DeliveryAddressEditorComponent component) {
      // checkNotNull throws at once on null, so a missing dependency shows at the setter call
      // rather than later in build.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder androidComponent(AndroidComponent androidComponent) {
      this.androidComponent = Preconditions.checkNotNull(androidComponent);
      return this;
    }

    @Override
    public Builder viewModel(DeliveryAddressEditorViewModel viewModel) {
      this.viewModel = Preconditions.checkNotNull(viewModel);
      return this;
    }

    /** The editor opened outside the order flow has no host view model. */
    @Override
    public Builder hostViewModel(@Nullable OrderFlowHostViewModel hostViewModel) {
      // build does not check this field, so a builder on which this setter was never called also
      // passes null to the presenter.
      this.hostViewModel = hostViewModel;
      return this;
    }

    @Override
    public DeliveryAddressEditorViewComponent build() {
      // Throws IllegalStateException naming the class for any required setter that was never
      // called; the host view model is not among them.
      Preconditions.checkBuilderRequirement(component, DeliveryAddressEditorComponent.class);
      Preconditions.checkBuilderRequirement(androidComponent, AndroidComponent.class);
      Preconditions.checkBuilderRequirement(viewModel, DeliveryAddressEditorViewModel.class);
      return new DeliveryAddressEditorViewComponentImpl(component, androidComponent, viewModel, hostViewModel);
    }
  }

  /**
   * One presenter, router and location service for the screen it was built for.
   */
  private static final class DeliveryAddressEditorViewComponentImpl implements DeliveryAddressEditorViewComponent {
    /**
     * Created together with the component, so one location service lives as long as the component
     * and is returned to every caller of getLocationService.
     */
    private final StandInLocationService locationService = new StandInLocationService();

    private final DeliveryAddressEditorViewContract.Router router;

    private final DeliveryAddressEditorViewContract.Presenter presenter;

    private DeliveryAddressEditorViewComponentImpl(DeliveryAddressEditorComponent component,
        AndroidComponent androidComponent, DeliveryAddressEditorViewModel viewModel,
        @Nullable OrderFlowHostViewModel hostViewModel) {
      // Router and presenter are built eagerly here. requireContext throws when the fragment has
      // no context, so build must run while the fragment is attached; the ResourceProvider keeps
      // the application context rather than the fragment's.
      this.router = new DeliveryAddressEditorPhoneRouter(androidComponent);
      this.presenter = new DeliveryAddressEditorPresenter(viewModel, hostViewModel,
          component.getGeoLocationAddressCommandProvider(),
          new ResourceProvider(androidComponent.getFragment().requireContext().getApplicationContext()));
    }

    @Override
    public StandInLocationService getLocationService() {
      return locationService;
    }

    @Override
    public DeliveryAddressEditorViewContract.Router getRouter() {
      return router;
    }

    @Override
    public DeliveryAddressEditorViewContract.Presenter getPresenter() {
      return presenter;
    }

    @Override
    public void inject(DeliveryAddressEditorFragment fragment) {
    }
  }
}
