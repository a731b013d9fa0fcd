/*
 * Implements the builder and graph declared by CompanyDetailsHostViewComponent. Builder setters
 * reject null, build() checks that all five inputs were set, and then it passes the builder to the
 * graph constructor. That constructor creates the presenter at once from the params, both view
 * models, an interactor over the three command wrappers, a router proxy, the network service,
 * performance monitoring, the resource provider and the shared referral subject. The router is
 * built on demand from the stored Android component and module component.
 */
package ru.gardetra.brands.company_details.di.view;

import com.google.firebase.perf.FirebasePerformance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.brands.company_details.contract.internal.CompanyDetailsHostRouter;
import ru.gardetra.brands.company_details.contract.internal.CompanyDetailsHostViewContract;
import ru.gardetra.brands.company_details.di.CompanyDetailsHostComponent;
import ru.gardetra.brands.company_details.presentation.presenter.CompanyDetailsHostPresenter;
import ru.gardetra.brands.company_details.presentation.router.CompanyDetailsHostRouterImpl;
import ru.gardetra.brands.company_details.presentation.view.CompanyDetailsHostFragment;
import ru.gardetra.sbis.android_ext_decl.AndroidComponent;
import ru.gardetra.sbis.common.exceptions.ErrorData;
import ru.gardetra.sbis.viper.arch.router.RouterProxy;
import ru.gardetra.showcase.appcommon.ui.company_details_about.CompanyDetailsSourceViewModel;
import ru.obnera.company_details_host.domain.BaseCompanyDetailsHostInteractorImpl;
import ru.obnera.company_details_host.presentation.viewmodel.BaseCompanyDetailsViewModel;
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy;
import ru.obnera.domain.discount_card.command.DiscountCardListFilter;

/**
 * Graph of the brand company page, built on top of CompanyDetailsHostComponent with the screen's
 * view models, Android component and company params.
 */
@DaggerGenerated
public final class DaggerCompanyDetailsHostViewComponent {
  /**
   * Private, so graphs are obtained only through builder().
   */
  private DaggerCompanyDetailsHostViewComponent() {
  }

  /**
   * Returns a fresh builder on each call; builders share no state.
   */
  public static CompanyDetailsHostViewComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements CompanyDetailsHostViewComponent.Builder {
    /**
     * Builder fields stay null until their setter runs; build() relies on that to detect missing
     * inputs.
     */
    private CompanyDetailsHostComponent component;

    private BaseCompanyDetailsViewModel viewModel;

    private CompanyDetailsSourceViewModel companyDetailsAboutViewModel;

    private AndroidComponent androidComponent;

    private CompanyDetailsParamBy companyDetailsParamBy;

    @Override
    public Builder component(CompanyDetailsHostComponent component) {
      // checkNotNull throws NullPointerException right away, so a null argument fails at the
      // setter rather than later inside the graph.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder viewModel(BaseCompanyDetailsViewModel viewModel) {
      this.viewModel = Preconditions.checkNotNull(viewModel);
      return this;
    }

    @Override
    public Builder companyDetailsAboutViewModel(CompanyDetailsSourceViewModel viewModel) {
      this.companyDetailsAboutViewModel = Preconditions.checkNotNull(viewModel);
      return this;
    }

    @Override
    public Builder androidComponent(AndroidComponent androidComponent) {
      this.androidComponent = Preconditions.checkNotNull(androidComponent);
      return this;
    }

    @Override
    public Builder companyDetailsParamBy(CompanyDetailsParamBy params) {
      this.companyDetailsParamBy = Preconditions.checkNotNull(params);
      return this;
    }

    @Override
    public CompanyDetailsHostViewComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the type when a setter was
      // never called; for example, omitting companyDetailsParamBy fails at the fifth check even if
      // the other four passed.
      Preconditions.checkBuilderRequirement(component, CompanyDetailsHostComponent.class);
      Preconditions.checkBuilderRequirement(viewModel, BaseCompanyDetailsViewModel.class);
      Preconditions.checkBuilderRequirement(companyDetailsAboutViewModel, CompanyDetailsSourceViewModel.class);
      Preconditions.checkBuilderRequirement(androidComponent, AndroidComponent.class);
      Preconditions.checkBuilderRequirement(companyDetailsParamBy, CompanyDetailsParamBy.class);
      // The builder itself is handed over, and the graph copies the values it needs.
      return new CompanyDetailsHostViewComponentImpl(this);
    }
  }

  /**
   * Keeps the module component and Android component only so it can build routers; the other
   * inputs are used once, in the constructor.
   */
  private static final class CompanyDetailsHostViewComponentImpl implements CompanyDetailsHostViewComponent {
    private final CompanyDetailsHostComponent component;

    private final AndroidComponent androidComponent;

    private final CompanyDetailsHostViewContract.Presenter presenter;

    private CompanyDetailsHostViewComponentImpl(DaggerCompanyDetailsHostViewComponent.Builder builder) {
      this.component = builder.component;
      this.androidComponent = builder.androidComponent;
      // The presenter is created eagerly, so construction cost and errors happen in build(). The
      // error mapper turns any exception into ErrorData with the same String.valueOf text in both
      // fields; an exception whose string form is "E" gives ("E", "E"), and a null exception gives
      // "null".
      this.presenter = new CompanyDetailsHostPresenter(
          builder.companyDetailsParamBy,
          builder.viewModel,
          builder.companyDetailsAboutViewModel,
          new BaseCompanyDetailsHostInteractorImpl(
              component.getCompanyCommandProvider().getWrapper(),
              component.getDiscountCardCommandProvider().getWrapper(),
              component.getCartCommandProvider().getWrapper()),
          new DiscountCardListFilter(null),
          new RouterProxy<>(),
          component.getAppNetworkService(),
          FirebasePerformance.getInstance(),
          component.getCommonSingletonComponent().getResourceProvider(),
          component.getJoinReferralProgramEventSubject(),
          exception -> new ErrorData<>(String.valueOf(exception), String.valueOf(exception)));
    }

    @Override
    public void inject(CompanyDetailsHostFragment fragment) {
    }

    @Override
    public CompanyDetailsHostViewContract.Presenter getPresenter() {
      // Returns the same presenter on every call, so repeated lookups on one graph share its
      // state.
      return presenter;
    }

    @Override
    public CompanyDetailsHostRouter getRouter() {
      // Builds a new router on each call; nothing caches it, so two calls return distinct objects
      // over the same Android and module components.
      return new CompanyDetailsHostRouterImpl(androidComponent, component);
    }
  }
}
