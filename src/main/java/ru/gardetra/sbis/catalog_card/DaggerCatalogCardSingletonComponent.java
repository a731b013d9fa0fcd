/*
 * Builds the object graph for the catalog card feature out of Provider objects. A factory checks
 * three inputs and creates the singleton component. Its initialize step turns each outside feature
 * in CatalogCardModuleDependencies into a Provider that reads the dependencies object when asked.
 * The singleton hands out two builders, one for the nomenclature card and one for the sale card;
 * each build() checks its required values and creates a child component that keeps a reference to
 * the singleton and reuses its providers. Each child assembles a cached view-model factory in its
 * own initialize step, and inject() later sets the view model, router, helpers and outside
 * features on the fragment.
 */
package ru.gardetra.sbis.catalog_card;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

import ru.gardetra.retail.compositions_decl.CompositionsFeature;
import ru.gardetra.sbis.barcode_decl.barcodescanner.BarcodeFeature;
import ru.gardetra.sbis.cashboxes_lite_decl.feature.checker.AlcoholFeatureChecker;
import ru.gardetra.sbis.cashboxes_lite_decl.feature.checker.MarkingFeatureChecker;
import ru.gardetra.sbis.catalog_card.comment.CommentFeature;
import ru.gardetra.sbis.catalog_card.contract.dependency.CatalogCardModuleDependencies;
import ru.gardetra.sbis.catalog_card.contract.feature.CatalogCardFeature;
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSource;
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource;
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureIdentifier;
import ru.gardetra.sbis.catalog_card.nom.di.NomenclatureComponent;
import ru.gardetra.sbis.catalog_card.nom.di.NomenclatureDiModule;
import ru.gardetra.sbis.catalog_card.nom.di.NomenclatureDiModule_NeedDisplayReportsFactory;
import ru.gardetra.sbis.catalog_card.nom.di.NomenclatureDiModule_ProvideFileUriUtilFactory;
import ru.gardetra.sbis.catalog_card.nom.di.NomenclatureDiModule_ProvideImageSelectorHelperFactory;
import ru.gardetra.sbis.catalog_card.nom.di.NomenclatureDiModule_ProvideRouterFactory;
import ru.gardetra.sbis.catalog_card.nom.di.NomenclatureDiModule_ProvideViewModelFactory;
import ru.gardetra.sbis.catalog_card.nom.di.NomenclatureVMFactory;
import ru.gardetra.sbis.catalog_card.nom.di.NomenclatureVMFactory_Factory;
import ru.gardetra.sbis.catalog_card.nom.image_selection.ImageSelectorHelper;
import ru.gardetra.sbis.catalog_card.nom.image_selection.MediaSelectionFeature;
import ru.gardetra.sbis.catalog_card.nom.view.NomenclatureFragment;
import ru.gardetra.sbis.catalog_card.nom.view.NomenclatureFragment_MembersInjector;
import ru.gardetra.sbis.catalog_card.nom.viewer.CatalogCardImageViewerFragment;
import ru.gardetra.sbis.catalog_card.sale.di.SaleNomenclatureComponent;
import ru.gardetra.sbis.catalog_card.sale.di.SaleNomenclatureDiModule;
import ru.gardetra.sbis.catalog_card.sale.di.SaleNomenclatureDiModule_ProvideNomenclatureCardDataSourceFactory;
import ru.gardetra.sbis.catalog_card.sale.di.SaleNomenclatureDiModule_ProvideRouterFactory;
import ru.gardetra.sbis.catalog_card.sale.di.SaleNomenclatureDiModule_ProvideViewModelFactory;
import ru.gardetra.sbis.catalog_card.sale.di.SaleNomenclatureDiModule_RetailCompositionsDataSourceFeatureFactory;
import ru.gardetra.sbis.catalog_card.sale.di.SaleNomenclatureDiModule_SaleNomenclatureDataSourceFactory;
import ru.gardetra.sbis.catalog_card.sale.di.SaleNomenclatureVMFactory;
import ru.gardetra.sbis.catalog_card.sale.di.SaleNomenclatureVMFactory_Factory;
import ru.gardetra.sbis.catalog_card.sale.view.SaleNomenclatureFragment;
import ru.gardetra.sbis.catalog_card.sale.view.SaleNomenclatureFragment_MembersInjector;
import ru.gardetra.sbis.catalog_common.CatalogStatsFeature;
import ru.gardetra.sbis.catalog_common.ExternalNavigationEvents;
import ru.gardetra.sbis.catalog_common.domain.InternalCatalogScopeChecker;
import ru.gardetra.sbis.catalog_decl.catalog.sale.SellingNomenclatureInitParams;
import ru.gardetra.sbis.catalog_decl.warehouse.CurrentWarehouseProvider;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common.util.FileUriUtil;
import ru.gardetra.sbis.common.util.NetworkUtils;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.common.util.ResourceProvider_Factory;
import ru.gardetra.sbis.common.util.scroll.ScrollHelper;
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.view.AbstractFragment_MembersInjector;
import ru.gardetra.sbis.review.decl.ReviewFeature;
import ru.gardetra.sbis.richtext.converter.json.JsonRichTextConverter;
import ru.gardetra.sbis.toolbox_decl.linkopener.service.DecoratedLinkFeature;

/**
 * Reachable only through the static factory() method; the private constructor below keeps the
 * outer class from being instantiated, so it acts purely as a namespace for the nested
 * implementations.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCatalogCardSingletonComponent {
  private DaggerCatalogCardSingletonComponent() {
  }

  // Returns a new, stateless Factory on each call; no component exists until create is called on
  // it, and each create call yields a separate component with its own cached providers.
  public static CatalogCardSingletonComponent.Factory factory() {
    return new Factory();
  }

  // Validates the three external inputs and assembles the singleton component from them together
  // with a new CatalogCardSingletonDiModule.
  private static final class Factory implements CatalogCardSingletonComponent.Factory {
    @Override
    public CatalogCardSingletonComponent create(CommonSingletonComponent commonComponent,
        CatalogCardModuleDependencies featureDependencies, Context appContext) {
      // Each argument is rejected up front with a NullPointerException, so a missing input fails
      // here instead of later inside a provider. This also meets the rule of
      // InstanceFactory.create, which rejects null when initialize wraps the common component and
      // the app context.
      Preconditions.checkNotNull(commonComponent);
      Preconditions.checkNotNull(featureDependencies);
      Preconditions.checkNotNull(appContext);
      // A fresh CatalogCardSingletonDiModule is made for every create call, so two components
      // built by separate calls never share a module instance or any of the providers cached in
      // it.
      return new CatalogCardSingletonComponentImpl(new CatalogCardSingletonDiModule(), featureDependencies, commonComponent, appContext);
    }
  }

  // Collects the per-screen inputs for one nomenclature card. The identifier, parent UUID and
  // prefilled fields are optional and may stay null. The fragment and the six flag or number
  // values must be set before build(), or it throws.
  private static final class NomenclatureComponentBuilder implements NomenclatureComponent.Builder {
    /**
     * The parent is passed on to the child so that the child can reuse the singleton-level
     * providers instead of building its own.
     */
    private final CatalogCardSingletonComponentImpl catalogCardSingletonComponentImpl;

    private Fragment fragment;

    /**
     * Optional input: the setter does not null-check it and build() does not require it, so a null
     * reaches the child through a nullable provider.
     */
    private NomenclatureIdentifier nomIdentifier;

    private UUID nomenclatureParentUUID;

    private CatalogCardFeature.PrefilledFields prefilledFields;

    /**
     * Boxed rather than primitive so that build() can tell a value that was never set, which stays
     * null, from an explicit false.
     */
    private Boolean displayReports;

    private Boolean editModeActive;

    private Boolean closeAfterSave;

    private Boolean showStockFloorPrice;

    private Boolean restrictTransitionToCodes;

    /**
     * Boxed for the same reason as the flags: 0 or a negative count counts as set, and only null,
     * meaning the setter was never called, makes build() fail.
     */
    private Integer descriptionMaxLines;

    private NomenclatureComponentBuilder(
        CatalogCardSingletonComponentImpl catalogCardSingletonComponentImpl) {
      this.catalogCardSingletonComponentImpl = catalogCardSingletonComponentImpl;
    }

    @Override
    public NomenclatureComponentBuilder fragment(Fragment fragment) {
      // The fragment is mandatory; a null argument throws a NullPointerException here instead of
      // surfacing at build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public NomenclatureComponentBuilder nomIdentifier(NomenclatureIdentifier nomIdentifier) {
      // Stored without a check, so passing null leaves the identifier unset. A second call simply
      // overwrites the first, and the same holds for the parent UUID and prefilled fields below.
      this.nomIdentifier = nomIdentifier;
      return this;
    }

    @Override
    public NomenclatureComponentBuilder nomenclatureParentUUID(UUID nomenclatureParentUUID) {
      this.nomenclatureParentUUID = nomenclatureParentUUID;
      return this;
    }

    @Override
    public NomenclatureComponentBuilder prefilledFields(CatalogCardFeature.PrefilledFields prefilledFields) {
      this.prefilledFields = prefilledFields;
      return this;
    }

    @Override
    public NomenclatureComponentBuilder displayReports(boolean displayReports) {
      // Autoboxing a primitive never yields null, so this check always passes. What matters is
      // that the field now holds a non-null Boolean, which build() treats as set; the other
      // boolean setters and descriptionMaxLines work the same way.
      this.displayReports = Preconditions.checkNotNull(displayReports);
      return this;
    }

    @Override
    public NomenclatureComponentBuilder editModeActive(boolean editModeActive) {
      this.editModeActive = Preconditions.checkNotNull(editModeActive);
      return this;
    }

    @Override
    public NomenclatureComponentBuilder closeAfterSave(boolean closeAfterSave) {
      this.closeAfterSave = Preconditions.checkNotNull(closeAfterSave);
      return this;
    }

    @Override
    public NomenclatureComponentBuilder showStockFloorPrice(boolean showStockFloorPrice) {
      this.showStockFloorPrice = Preconditions.checkNotNull(showStockFloorPrice);
      return this;
    }

    @Override
    public NomenclatureComponentBuilder restrictTransitionToCodes(boolean restrictTransitionToCodes) {
      this.restrictTransitionToCodes = Preconditions.checkNotNull(restrictTransitionToCodes);
      return this;
    }

    @Override
    public NomenclatureComponentBuilder descriptionMaxLines(int descriptionMaxLines) {
      this.descriptionMaxLines = Preconditions.checkNotNull(descriptionMaxLines);
      return this;
    }

    @Override
    public NomenclatureComponent build() {
      // Every required value is tested for null, and build() throws an IllegalStateException
      // naming the missing type. For example, forgetting descriptionMaxLines fails on the Integer
      // check. The identifier, parent UUID and prefilled fields are not in this list, so they may
      // be absent.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      Preconditions.checkBuilderRequirement(displayReports, Boolean.class);
      Preconditions.checkBuilderRequirement(editModeActive, Boolean.class);
      Preconditions.checkBuilderRequirement(closeAfterSave, Boolean.class);
      Preconditions.checkBuilderRequirement(showStockFloorPrice, Boolean.class);
      Preconditions.checkBuilderRequirement(restrictTransitionToCodes, Boolean.class);
      Preconditions.checkBuilderRequirement(descriptionMaxLines, Integer.class);
      // A new NomenclatureDiModule is created for each child, and the builder's current values are
      // handed over. Calling a setter again after build() changes only the builder field, not the
      // child already created.
      return new NomenclatureComponentImpl(catalogCardSingletonComponentImpl, new NomenclatureDiModule(), fragment, nomIdentifier, nomenclatureParentUUID, prefilledFields, displayReports, editModeActive, closeAfterSave, showStockFloorPrice, restrictTransitionToCodes, descriptionMaxLines);
    }
  }

  // Collects exactly two inputs for the sale card, both mandatory; each is null-checked when set
  // and checked again in build().
  private static final class SaleNomenclatureComponentBuilder implements SaleNomenclatureComponent.Builder {
    private final CatalogCardSingletonComponentImpl catalogCardSingletonComponentImpl;

    private Fragment fragment;

    private SellingNomenclatureInitParams sellingNomenclatureParams;

    private SaleNomenclatureComponentBuilder(
        CatalogCardSingletonComponentImpl catalogCardSingletonComponentImpl) {
      this.catalogCardSingletonComponentImpl = catalogCardSingletonComponentImpl;
    }

    @Override
    public SaleNomenclatureComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public SaleNomenclatureComponentBuilder sellingNomenclatureParams(SellingNomenclatureInitParams sellingNomenclatureParams) {
      // Unlike the nomenclature identifier, the selling params may not be null; the sale child
      // wraps them with InstanceFactory.create, which would reject null.
      this.sellingNomenclatureParams = Preconditions.checkNotNull(sellingNomenclatureParams);
      return this;
    }

    @Override
    public SaleNomenclatureComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      Preconditions.checkBuilderRequirement(sellingNomenclatureParams, SellingNomenclatureInitParams.class);
      // The child receives the same singleton reference and a new SaleNomenclatureDiModule, so
      // sale screens share parent providers but not module instances.
      return new SaleNomenclatureComponentImpl(catalogCardSingletonComponentImpl, new SaleNomenclatureDiModule(), fragment, sellingNomenclatureParams);
    }
  }

  // Holds the three construction inputs plus one Provider per outside feature. The providers are
  // created once in initialize and shared by every child component this singleton builds, which is
  // how cached objects such as the rich-text converter end up shared across screens.
  private static final class CatalogCardSingletonComponentImpl extends CatalogCardSingletonComponent {
    /**
     * Self-reference passed to each child builder, and from there into the child, so that children
     * read parent fields directly.
     */
    private final CatalogCardSingletonComponentImpl catalogCardSingletonComponentImpl = this;

    private final CommonSingletonComponent commonSingletonComponent;

    /**
     * Kept as a field because scrollHelper() calls into the module on every request, long after
     * initialize has run.
     */
    private final CatalogCardSingletonDiModule catalogCardSingletonDiModule;

    /**
     * Kept as a field because the child components read some dependencies straight from this
     * object during injection instead of through providers.
     */
    private final CatalogCardModuleDependencies catalogCardModuleDependencies;

    /**
     * Wraps the constructor argument so factories that expect a Provider can receive it; the
     * child's FileUriUtil factory takes this one.
     */
    private Provider<CommonSingletonComponent> commonSingletonComponentProvider;

    private Provider<Context> appContextProvider;

    private Provider<JsonRichTextConverter> jsonRichTextConverterProvider;

    private Provider<DecoratedLinkFeature> decoratedLinkFeatureProvider;

    private Provider<NetworkUtils> networkUtilsProvider;

    private Provider<CatalogStatsFeature> catalogStatsFeatureProvider;

    private Provider<InternalCatalogScopeChecker> internalCatalogScopeCheckerProvider;

    private Provider<ExternalNavigationEvents> externalNavigationEventsProvider;

    private Provider<NomenclatureEmbeddingFragmentProvider> getNomenclatureEmbeddingProvider;

    private Provider<MediaSelectionFeature> mediaSelectionInterfaceProvider;

    private Provider<BarcodeFeature> getBarcodeFeatureProvider;

    private Provider<CurrentWarehouseProvider> getCurrentWarehouseProvider;

    private Provider<ReviewFeature> reviewFeatureProvider;

    /**
     * Fully qualified because the nested class of the same simple name further down shadows the
     * imported type inside this class.
     */
    private Provider<ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSourceProvider> nomenclatureCardDataSourceProvider;

    private Provider<SaleNomenclatureDataSource.Provider> saleNomenclatureDataSourceProvider;

    private Provider<CompositionsFeature.DataSource.Provider> retailCompositionsDataSourceFeatureProvider;

    private Provider<CommentFeature> cookCommentFeatureProvider;

    private Provider<AlcoholFeatureChecker> alcoholFeatureCheckerProvider;

    private Provider<MarkingFeatureChecker> markingFeatureCheckerProvider;

    private CatalogCardSingletonComponentImpl(CatalogCardSingletonDiModule catalogCardSingletonDiModuleParam,
        CatalogCardModuleDependencies catalogCardModuleDependenciesParam,
        CommonSingletonComponent commonSingletonComponentParam, Context appContextParam) {
      this.commonSingletonComponent = commonSingletonComponentParam;
      this.catalogCardSingletonDiModule = catalogCardSingletonDiModuleParam;
      this.catalogCardModuleDependencies = catalogCardModuleDependenciesParam;
      // The fields are assigned before initialize runs, but initialize works from its own
      // parameters, so the two steps must be given the same objects.
      initialize(catalogCardSingletonDiModuleParam, catalogCardModuleDependenciesParam, commonSingletonComponentParam, appContextParam);

    }

    /**
     * Not cached: each call goes back to the module method with the common component. The
     * nomenclature injection path calls it twice, once for the router and once for the fragment,
     * and each gets whatever that call returns.
     */
    private ScrollHelper scrollHelper() {
      return CatalogCardSingletonDiModule_ScrollHelperFactory.scrollHelper(catalogCardSingletonDiModule, commonSingletonComponent);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CatalogCardSingletonDiModule catalogCardSingletonDiModuleParam,
        final CatalogCardModuleDependencies catalogCardModuleDependenciesParam,
        final CommonSingletonComponent commonSingletonComponentParam, final Context appContextParam) {
      // InstanceFactory.create throws on null; both values were already checked in Factory.create,
      // so this step cannot fail.
      this.commonSingletonComponentProvider = InstanceFactory.create(commonSingletonComponentParam);
      this.appContextProvider = InstanceFactory.create(appContextParam);
      // Order matters: this provider must be assigned before the converter factory on the next
      // line receives it, because the argument is the field's current value. Moving it later would
      // hand that factory a null.
      this.decoratedLinkFeatureProvider = new DecoratedLinkFeatureProvider(catalogCardModuleDependenciesParam);
      // DoubleCheck keeps the first converter built, so every child component and every get()
      // share one converter for this singleton's lifetime.
      this.jsonRichTextConverterProvider = DoubleCheck.provider(CatalogCardSingletonDiModule_JsonRichTextConverterFactory.create(catalogCardSingletonDiModuleParam, appContextProvider, decoratedLinkFeatureProvider));
      // Unscoped: each get() asks the module again for a NetworkUtils built from the common
      // component.
      this.networkUtilsProvider = CatalogCardSingletonDiModule_NetworkUtilsFactory.create(catalogCardSingletonDiModuleParam, commonSingletonComponentProvider);
      this.catalogStatsFeatureProvider = new CatalogStatsFeatureProvider(catalogCardModuleDependenciesParam);
      // Cached once per singleton; this factory takes only the module and no other providers.
      this.internalCatalogScopeCheckerProvider = DoubleCheck.provider(CatalogCardSingletonDiModule_InternalCatalogScopeCheckerFactory.create(catalogCardSingletonDiModuleParam));
      // This adapter and the ones after it read CatalogCardModuleDependencies on every get(), with
      // no caching, so a dependency that later returns a different object is seen on the next
      // request.
      this.externalNavigationEventsProvider = new ExternalNavigationEventsProvider(catalogCardModuleDependenciesParam);
      this.getNomenclatureEmbeddingProvider = new GetNomenclatureEmbeddingProviderProvider(catalogCardModuleDependenciesParam);
      this.mediaSelectionInterfaceProvider = new MediaSelectionInterfaceProvider(catalogCardModuleDependenciesParam);
      this.getBarcodeFeatureProvider = new GetBarcodeFeatureProvider(catalogCardModuleDependenciesParam);
      this.getCurrentWarehouseProvider = new GetCurrentWarehouseProviderProvider(catalogCardModuleDependenciesParam);
      this.reviewFeatureProvider = new ReviewFeatureProvider(catalogCardModuleDependenciesParam);
      this.nomenclatureCardDataSourceProvider = new NomenclatureCardDataSourceProvider(catalogCardModuleDependenciesParam);
      this.saleNomenclatureDataSourceProvider = new SaleNomenclatureDataSourceProviderProvider(catalogCardModuleDependenciesParam);
      this.retailCompositionsDataSourceFeatureProvider = new RetailCompositionsDataSourceFeatureProviderProvider(catalogCardModuleDependenciesParam);
      this.cookCommentFeatureProvider = new CookCommentFeatureProvider(catalogCardModuleDependenciesParam);
      this.alcoholFeatureCheckerProvider = new AlcoholFeatureCheckerProvider(catalogCardModuleDependenciesParam);
      this.markingFeatureCheckerProvider = new MarkingFeatureCheckerProvider(catalogCardModuleDependenciesParam);
    }

    /**
     * Each call returns a new builder, so two screens never share the state of a half-filled
     * builder.
     */
    @Override
    public NomenclatureComponent.Builder nomenclatureComponentBuilder$catalog_card_release() {
      return new NomenclatureComponentBuilder(catalogCardSingletonComponentImpl);
    }

    @Override
    public SaleNomenclatureComponent.Builder saleNomenclatureComponentBuilder$catalog_card_release(
        ) {
      // Same pattern as the nomenclature builder: a new builder per call, tied to this singleton.
      return new SaleNomenclatureComponentBuilder(catalogCardSingletonComponentImpl);
    }

    /**
     * Adapter for a non-null dependency: checkNotNullFromComponent throws a NullPointerException
     * if the dependencies object returns null. A child therefore fails the first time it actually
     * needs the data source provider, not at build().
     */
    private static final class NomenclatureCardDataSourceProvider implements Provider<ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSourceProvider> {
      private final CatalogCardModuleDependencies catalogCardModuleDependencies;

      NomenclatureCardDataSourceProvider(CatalogCardModuleDependencies catalogCardModuleDependenciesParam) {
        this.catalogCardModuleDependencies = catalogCardModuleDependenciesParam;
      }

      @Override
      public ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSourceProvider get() {
        return Preconditions.checkNotNullFromComponent(catalogCardModuleDependencies.nomenclatureCardDataSource());
      }
    }

    /**
     * Nullable dependency: a null result is passed unchanged to the rich-text converter factory,
     * which receives it as one of its inputs.
     */
    private static final class DecoratedLinkFeatureProvider implements Provider<DecoratedLinkFeature> {
      private final CatalogCardModuleDependencies catalogCardModuleDependencies;

      DecoratedLinkFeatureProvider(CatalogCardModuleDependencies catalogCardModuleDependenciesParam) {
        this.catalogCardModuleDependencies = catalogCardModuleDependenciesParam;
      }

      @Override
      @Nullable
      public DecoratedLinkFeature get() {
        return catalogCardModuleDependencies.decoratedLinkFeature();
      }
    }

    /**
     * Non-null dependency; a null from the dependencies object throws a NullPointerException when
     * the nomenclature view-model factory is first built.
     */
    private static final class ExternalNavigationEventsProvider implements Provider<ExternalNavigationEvents> {
      private final CatalogCardModuleDependencies catalogCardModuleDependencies;

      ExternalNavigationEventsProvider(CatalogCardModuleDependencies catalogCardModuleDependenciesParam) {
        this.catalogCardModuleDependencies = catalogCardModuleDependenciesParam;
      }

      @Override
      public ExternalNavigationEvents get() {
        return Preconditions.checkNotNullFromComponent(catalogCardModuleDependencies.externalNavigationEvents());
      }
    }

    /**
     * May return null; both the report-flag factory and the nomenclature view-model factory
     * receive that null as is.
     */
    private static final class GetNomenclatureEmbeddingProviderProvider implements Provider<NomenclatureEmbeddingFragmentProvider> {
      private final CatalogCardModuleDependencies catalogCardModuleDependencies;

      GetNomenclatureEmbeddingProviderProvider(
          CatalogCardModuleDependencies catalogCardModuleDependenciesParam) {
        this.catalogCardModuleDependencies = catalogCardModuleDependenciesParam;
      }

      @Override
      @Nullable
      public NomenclatureEmbeddingFragmentProvider get() {
        return catalogCardModuleDependencies.getNomenclatureEmbeddingProvider();
      }
    }

    /**
     * Nullable pass-through used by both view-model factories; no check is applied here.
     */
    private static final class GetBarcodeFeatureProvider implements Provider<BarcodeFeature> {
      private final CatalogCardModuleDependencies catalogCardModuleDependencies;

      GetBarcodeFeatureProvider(CatalogCardModuleDependencies catalogCardModuleDependenciesParam) {
        this.catalogCardModuleDependencies = catalogCardModuleDependenciesParam;
      }

      @Override
      @Nullable
      public BarcodeFeature get() {
        return catalogCardModuleDependencies.getBarcodeFeature();
      }
    }

    /**
     * Non-null dependency; a null throws a NullPointerException on get(), which happens when
     * either child's view-model factory is first created.
     */
    private static final class GetCurrentWarehouseProviderProvider implements Provider<CurrentWarehouseProvider> {
      private final CatalogCardModuleDependencies catalogCardModuleDependencies;

      GetCurrentWarehouseProviderProvider(
          CatalogCardModuleDependencies catalogCardModuleDependenciesParam) {
        this.catalogCardModuleDependencies = catalogCardModuleDependenciesParam;
      }

      @Override
      public CurrentWarehouseProvider get() {
        return Preconditions.checkNotNullFromComponent(catalogCardModuleDependencies.getCurrentWarehouseProvider());
      }
    }

    /**
     * Nullable pass-through shared by both view-model factories.
     */
    private static final class ReviewFeatureProvider implements Provider<ReviewFeature> {
      private final CatalogCardModuleDependencies catalogCardModuleDependencies;

      ReviewFeatureProvider(CatalogCardModuleDependencies catalogCardModuleDependenciesParam) {
        this.catalogCardModuleDependencies = catalogCardModuleDependenciesParam;
      }

      @Override
      @Nullable
      public ReviewFeature get() {
        return catalogCardModuleDependencies.reviewFeature();
      }
    }

    /**
     * Nullable pass-through used only by the nomenclature view-model factory.
     */
    private static final class CatalogStatsFeatureProvider implements Provider<CatalogStatsFeature> {
      private final CatalogCardModuleDependencies catalogCardModuleDependencies;

      CatalogStatsFeatureProvider(
          CatalogCardModuleDependencies catalogCardModuleDependenciesParam) {
        this.catalogCardModuleDependencies = catalogCardModuleDependenciesParam;
      }

      @Override
      @Nullable
      public CatalogStatsFeature get() {
        return catalogCardModuleDependencies.catalogStatsFeature();
      }
    }

    /**
     * Nullable pass-through consumed by the image selector helper factory in the nomenclature
     * child.
     */
    private static final class MediaSelectionInterfaceProvider implements Provider<MediaSelectionFeature> {
      private final CatalogCardModuleDependencies catalogCardModuleDependencies;

      MediaSelectionInterfaceProvider(
          CatalogCardModuleDependencies catalogCardModuleDependenciesParam) {
        this.catalogCardModuleDependencies = catalogCardModuleDependenciesParam;
      }

      @Override
      @Nullable
      public MediaSelectionFeature get() {
        return catalogCardModuleDependencies.mediaSelectionInterface();
      }
    }

    /**
     * Nullable pass-through; the sale child's data-source factory combines whatever this returns
     * with the selling params.
     */
    private static final class SaleNomenclatureDataSourceProviderProvider implements Provider<SaleNomenclatureDataSource.Provider> {
      private final CatalogCardModuleDependencies catalogCardModuleDependencies;

      SaleNomenclatureDataSourceProviderProvider(
          CatalogCardModuleDependencies catalogCardModuleDependenciesParam) {
        this.catalogCardModuleDependencies = catalogCardModuleDependenciesParam;
      }

      @Override
      @Nullable
      public SaleNomenclatureDataSource.Provider get() {
        return catalogCardModuleDependencies.saleNomenclatureDataSourceProvider();
      }
    }

    /**
     * Nullable pass-through that the sale module turns into a CompositionsFeature.DataSource.
     */
    private static final class RetailCompositionsDataSourceFeatureProviderProvider implements Provider<CompositionsFeature.DataSource.Provider> {
      private final CatalogCardModuleDependencies catalogCardModuleDependencies;

      RetailCompositionsDataSourceFeatureProviderProvider(
          CatalogCardModuleDependencies catalogCardModuleDependenciesParam) {
        this.catalogCardModuleDependencies = catalogCardModuleDependenciesParam;
      }

      @Override
      @Nullable
      public CompositionsFeature.DataSource.Provider get() {
        return catalogCardModuleDependencies.retailCompositionsDataSourceFeatureProvider();
      }
    }

    /**
     * Nullable pass-through used only by the sale view-model factory.
     */
    private static final class CookCommentFeatureProvider implements Provider<CommentFeature> {
      private final CatalogCardModuleDependencies catalogCardModuleDependencies;

      CookCommentFeatureProvider(
          CatalogCardModuleDependencies catalogCardModuleDependenciesParam) {
        this.catalogCardModuleDependencies = catalogCardModuleDependenciesParam;
      }

      @Override
      @Nullable
      public CommentFeature get() {
        return catalogCardModuleDependencies.cookCommentFeature();
      }
    }

    /**
     * Nullable pass-through used only by the sale view-model factory.
     */
    private static final class AlcoholFeatureCheckerProvider implements Provider<AlcoholFeatureChecker> {
      private final CatalogCardModuleDependencies catalogCardModuleDependencies;

      AlcoholFeatureCheckerProvider(
          CatalogCardModuleDependencies catalogCardModuleDependenciesParam) {
        this.catalogCardModuleDependencies = catalogCardModuleDependenciesParam;
      }

      @Override
      @Nullable
      public AlcoholFeatureChecker get() {
        return catalogCardModuleDependencies.alcoholFeatureChecker();
      }
    }

    /**
     * Nullable pass-through used only by the sale view-model factory.
     */
    private static final class MarkingFeatureCheckerProvider implements Provider<MarkingFeatureChecker> {
      private final CatalogCardModuleDependencies catalogCardModuleDependencies;

      MarkingFeatureCheckerProvider(
          CatalogCardModuleDependencies catalogCardModuleDependenciesParam) {
        this.catalogCardModuleDependencies = catalogCardModuleDependenciesParam;
      }

      @Override
      @Nullable
      public MarkingFeatureChecker get() {
        return catalogCardModuleDependencies.markingFeatureChecker();
      }
    }
  }

  // Child for the sale card. It derives data sources from the selling params and the singleton's
  // providers, caches one view-model factory, and injects SaleNomenclatureFragment.
  private static final class SaleNomenclatureComponentImpl implements SaleNomenclatureComponent {
    private final SaleNomenclatureComponentImpl saleNomenclatureComponentImpl = this;

    private final CatalogCardSingletonComponentImpl catalogCardSingletonComponentImpl;

    private final SaleNomenclatureDiModule saleNomenclatureDiModule;

    private final Fragment fragment;

    /**
     * Kept as a field besides its provider because the two data-source helper methods below read
     * it directly.
     */
    private final SellingNomenclatureInitParams sellingNomenclatureParams;

    private Provider<SellingNomenclatureInitParams> sellingNomenclatureParamsProvider;

    private Provider<NomenclatureCardDataSource> provideNomenclatureCardDataSourceProvider;

    private Provider<ResourceProvider> resourceProvider;

    private Provider<SaleNomenclatureDataSource> saleNomenclatureDataSourceProvider;

    private Provider<CompositionsFeature.DataSource> retailCompositionsDataSourceFeatureProvider;

    private Provider<SaleNomenclatureVMFactory> saleNomenclatureVMFactoryProvider;

    private SaleNomenclatureComponentImpl(
        CatalogCardSingletonComponentImpl catalogCardSingletonComponentImpl,
        SaleNomenclatureDiModule saleNomenclatureDiModuleParam, Fragment fragmentParam,
        SellingNomenclatureInitParams sellingNomenclatureParamsParam) {
      this.catalogCardSingletonComponentImpl = catalogCardSingletonComponentImpl;
      this.saleNomenclatureDiModule = saleNomenclatureDiModuleParam;
      // The builder's fragment is stored here and later given to the view model and router
      // factories, independent of the instance passed to inject.
      this.fragment = fragmentParam;
      this.sellingNomenclatureParams = sellingNomenclatureParamsParam;
      initialize(saleNomenclatureDiModuleParam, fragmentParam, sellingNomenclatureParamsParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SaleNomenclatureDiModule saleNomenclatureDiModuleParam,
        final Fragment fragmentParam,
        final SellingNomenclatureInitParams sellingNomenclatureParamsParam) {
      // Wraps the params in a provider; build() already ensured they are non-null, which
      // InstanceFactory.create requires.
      this.sellingNomenclatureParamsProvider = InstanceFactory.create(sellingNomenclatureParamsParam);
      // Joins the singleton's card data-source provider with the selling params. It is unscoped,
      // so each get() runs the module method again.
      this.provideNomenclatureCardDataSourceProvider = SaleNomenclatureDiModule_ProvideNomenclatureCardDataSourceFactory.create(saleNomenclatureDiModuleParam, catalogCardSingletonComponentImpl.nomenclatureCardDataSourceProvider, sellingNomenclatureParamsProvider);
      // Built from the parent's app-context provider and not wrapped in DoubleCheck here, so
      // nothing in this component caches the ResourceProvider.
      this.resourceProvider = ResourceProvider_Factory.create(catalogCardSingletonComponentImpl.appContextProvider);
      // Unscoped like the card data source: each get() combines the params with whatever the
      // dependency currently returns.
      this.saleNomenclatureDataSourceProvider = SaleNomenclatureDiModule_SaleNomenclatureDataSourceFactory.create(saleNomenclatureDiModuleParam, sellingNomenclatureParamsProvider, catalogCardSingletonComponentImpl.saleNomenclatureDataSourceProvider);
      this.retailCompositionsDataSourceFeatureProvider = SaleNomenclatureDiModule_RetailCompositionsDataSourceFeatureFactory.create(saleNomenclatureDiModuleParam, catalogCardSingletonComponentImpl.retailCompositionsDataSourceFeatureProvider);
      // Only this factory is cached. The first get() builds SaleNomenclatureVMFactory from
      // thirteen providers, and every later get() in this child, including both calls during one
      // inject, returns that same instance. Every provider used here must already be assigned,
      // since each is captured by value.
      this.saleNomenclatureVMFactoryProvider = DoubleCheck.provider(SaleNomenclatureVMFactory_Factory.create(provideNomenclatureCardDataSourceProvider, resourceProvider, catalogCardSingletonComponentImpl.jsonRichTextConverterProvider, sellingNomenclatureParamsProvider, saleNomenclatureDataSourceProvider, retailCompositionsDataSourceFeatureProvider, catalogCardSingletonComponentImpl.getBarcodeFeatureProvider, catalogCardSingletonComponentImpl.getCurrentWarehouseProvider, catalogCardSingletonComponentImpl.reviewFeatureProvider, catalogCardSingletonComponentImpl.cookCommentFeatureProvider, catalogCardSingletonComponentImpl.alcoholFeatureCheckerProvider, catalogCardSingletonComponentImpl.markingFeatureCheckerProvider, catalogCardSingletonComponentImpl.internalCatalogScopeCheckerProvider));
    }

    @Override
    public void inject(SaleNomenclatureFragment fragment) {
      // Delegates to the private method, which returns the instance only to allow chaining; the
      // result is discarded.
      injectSaleNomenclatureFragment(fragment);
    }

    /**
     * Sets six members on the fragment, starting with the view model and router. The steps are
     * independent of one another, but all of them run against the same cached view-model factory.
     */
    private SaleNomenclatureFragment injectSaleNomenclatureFragment(
        SaleNomenclatureFragment instance) {
      // The view model is tied to the builder's fragment field, not to the instance argument,
      // together with the cached VM factory.
      SaleNomenclatureFragment_MembersInjector.injectSetViewModel$catalog_card_release(instance, SaleNomenclatureDiModule_ProvideViewModelFactory.provideViewModel(saleNomenclatureDiModule, fragment, saleNomenclatureVMFactoryProvider.get()));
      // The router asks the module for the view model a second time with the same fragment and
      // factory. Its data source is rebuilt directly through nomenclatureCardDataSource() instead
      // of coming from the provider graph.
      SaleNomenclatureFragment_MembersInjector.injectSetRouter$catalog_card_release(instance, SaleNomenclatureDiModule_ProvideRouterFactory.provideRouter(saleNomenclatureDiModule, fragment, SaleNomenclatureDiModule_ProvideViewModelFactory.provideViewModel(saleNomenclatureDiModule, fragment, saleNomenclatureVMFactoryProvider.get()), nomenclatureCardDataSource()));
      // Fresh call into the singleton's module method; nothing here caches the scroll helper.
      SaleNomenclatureFragment_MembersInjector.injectSetScrollHelper$catalog_card_release(instance, catalogCardSingletonComponentImpl.scrollHelper());
      // The tooltip interface is mandatory; a null from the dependencies object throws a
      // NullPointerException during injection.
      SaleNomenclatureFragment_MembersInjector.injectSetTooltipInterface$catalog_card_release(instance, Preconditions.checkNotNullFromComponent(catalogCardSingletonComponentImpl.catalogCardModuleDependencies.tooltipInterface()));
      SaleNomenclatureFragment_MembersInjector.injectSetSaleNomenclatureDataSource$catalog_card_release(instance, saleNomenclatureDataSource());
      // The raw dependency value goes through the module method without a null check, so any null
      // handling is left to that method.
      SaleNomenclatureFragment_MembersInjector.injectSetRetailCompositionsPresentationFeature$catalog_card_release(instance, saleNomenclatureDiModule.retailCompositionsPresentationFeature(catalogCardSingletonComponentImpl.catalogCardModuleDependencies.retailCompositionsPresentationFeatureProvider()));
      return instance;
    }

    /**
     * Recomputed on each call: it reads the dependency, null-checks it, and applies the selling
     * params through the module. It does not go through provideNomenclatureCardDataSourceProvider.
     */
    private NomenclatureCardDataSource nomenclatureCardDataSource() {
      return SaleNomenclatureDiModule_ProvideNomenclatureCardDataSourceFactory.provideNomenclatureCardDataSource(saleNomenclatureDiModule, Preconditions.checkNotNullFromComponent(catalogCardSingletonComponentImpl.catalogCardModuleDependencies.nomenclatureCardDataSource()), sellingNomenclatureParams);
    }

    private SaleNomenclatureDataSource saleNomenclatureDataSource() {
      // Unlike the card data source above, the dependency is not null-checked here, so a null
      // value goes straight into the module method with the params.
      return SaleNomenclatureDiModule_SaleNomenclatureDataSourceFactory.saleNomenclatureDataSource(saleNomenclatureDiModule, sellingNomenclatureParams, catalogCardSingletonComponentImpl.catalogCardModuleDependencies.saleNomenclatureDataSourceProvider());
    }
  }

  // Child for the editable nomenclature card. It turns the builder inputs into providers, caches a
  // view-model factory and an image selector helper, and injects NomenclatureFragment.
  private static final class NomenclatureComponentImpl implements NomenclatureComponent {
    private final NomenclatureComponentImpl nomenclatureComponentImpl = this;

    private final CatalogCardSingletonComponentImpl catalogCardSingletonComponentImpl;

    private final NomenclatureDiModule nomenclatureDiModule;

    private final Fragment fragment;

    /**
     * Stored directly, besides its provider, because the router needs the raw identifier during
     * injection; it may be null.
     */
    private final NomenclatureIdentifier nomIdentifier;

    /**
     * Stored directly so that needDisplayReports() can compute the flag without going through a
     * provider.
     */
    private final Boolean displayReports;

    private Provider<NomenclatureIdentifier> nomIdentifierProvider;

    private Provider<UUID> nomenclatureParentUUIDProvider;

    private Provider<CatalogCardFeature.PrefilledFields> prefilledFieldsProvider;

    private Provider<ResourceProvider> resourceProvider;

    /**
     * Holds the raw builder value; needDisplayReportsProvider is the derived flag that the
     * view-model factory actually receives.
     */
    private Provider<Boolean> displayReportsProvider;

    private Provider<Boolean> needDisplayReportsProvider;

    private Provider<Boolean> editModeActiveProvider;

    private Provider<Boolean> showStockFloorPriceProvider;

    private Provider<Boolean> restrictTransitionToCodesProvider;

    private Provider<Boolean> closeAfterSaveProvider;

    private Provider<Integer> descriptionMaxLinesProvider;

    private Provider<FileUriUtil> provideFileUriUtilProvider;

    private Provider<ImageSelectorHelper> provideImageSelectorHelperProvider;

    private Provider<NomenclatureVMFactory> nomenclatureVMFactoryProvider;

    private NomenclatureComponentImpl(
        CatalogCardSingletonComponentImpl catalogCardSingletonComponentImpl,
        NomenclatureDiModule nomenclatureDiModuleParam, Fragment fragmentParam,
        NomenclatureIdentifier nomIdentifierParam, UUID nomenclatureParentUUIDParam,
        CatalogCardFeature.PrefilledFields prefilledFieldsParam, Boolean displayReportsParam,
        Boolean editModeActiveParam, Boolean closeAfterSaveParam, Boolean showStockFloorPriceParam,
        Boolean restrictTransitionToCodesParam, Integer descriptionMaxLinesParam) {
      this.catalogCardSingletonComponentImpl = catalogCardSingletonComponentImpl;
      this.nomenclatureDiModule = nomenclatureDiModuleParam;
      this.fragment = fragmentParam;
      this.nomIdentifier = nomIdentifierParam;
      this.displayReports = displayReportsParam;
      initialize(nomenclatureDiModuleParam, fragmentParam, nomIdentifierParam, nomenclatureParentUUIDParam, prefilledFieldsParam, displayReportsParam, editModeActiveParam, closeAfterSaveParam, showStockFloorPriceParam, restrictTransitionToCodesParam, descriptionMaxLinesParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final NomenclatureDiModule nomenclatureDiModuleParam,
        final Fragment fragmentParam, final NomenclatureIdentifier nomIdentifierParam,
        final UUID nomenclatureParentUUIDParam, final CatalogCardFeature.PrefilledFields prefilledFieldsParam,
        final Boolean displayReportsParam, final Boolean editModeActiveParam,
        final Boolean closeAfterSaveParam, final Boolean showStockFloorPriceParam,
        final Boolean restrictTransitionToCodesParam, final Integer descriptionMaxLinesParam) {
      // createNullable is used for these three because they were optional in the builder. Their
      // providers may yield null, whereas the create calls for the flags below would throw on
      // null.
      this.nomIdentifierProvider = InstanceFactory.createNullable(nomIdentifierParam);
      this.nomenclatureParentUUIDProvider = InstanceFactory.createNullable(nomenclatureParentUUIDParam);
      this.prefilledFieldsProvider = InstanceFactory.createNullable(prefilledFieldsParam);
      // Not wrapped in DoubleCheck, so this child does not cache the ResourceProvider; it is
      // shared by the image helper and view-model factories.
      this.resourceProvider = ResourceProvider_Factory.create(catalogCardSingletonComponentImpl.appContextProvider);
      this.displayReportsProvider = InstanceFactory.create(displayReportsParam);
      // Unscoped: each get() recomputes the flag from the embedding provider, which may be null,
      // and the raw displayReports value.
      this.needDisplayReportsProvider = NomenclatureDiModule_NeedDisplayReportsFactory.create(nomenclatureDiModuleParam, catalogCardSingletonComponentImpl.getNomenclatureEmbeddingProvider, displayReportsProvider);
      this.editModeActiveProvider = InstanceFactory.create(editModeActiveParam);
      this.showStockFloorPriceProvider = InstanceFactory.create(showStockFloorPriceParam);
      this.restrictTransitionToCodesProvider = InstanceFactory.create(restrictTransitionToCodesParam);
      this.closeAfterSaveProvider = InstanceFactory.create(closeAfterSaveParam);
      // The Integer was guaranteed non-null by build(), so InstanceFactory.create accepts it.
      this.descriptionMaxLinesProvider = InstanceFactory.create(descriptionMaxLinesParam);
      // Built from the common component through the parent's provider; unscoped, so each get()
      // asks the module again.
      this.provideFileUriUtilProvider = NomenclatureDiModule_ProvideFileUriUtilFactory.create(nomenclatureDiModuleParam, catalogCardSingletonComponentImpl.commonSingletonComponentProvider);
      // The ImageSelectorHelper is cached per child, so the fragment and any later get() share one
      // helper. The FileUriUtil and ResourceProvider beneath it are only requested when that first
      // helper is built.
      this.provideImageSelectorHelperProvider = DoubleCheck.provider(NomenclatureDiModule_ProvideImageSelectorHelperFactory.create(nomenclatureDiModuleParam, provideFileUriUtilProvider, catalogCardSingletonComponentImpl.mediaSelectionInterfaceProvider, resourceProvider));
      // Cached view-model factory fed by twenty-one providers. Each one must already be assigned
      // above, because its current field value is captured at this call; a provider assigned later
      // would be passed in as null.
      this.nomenclatureVMFactoryProvider = DoubleCheck.provider(NomenclatureVMFactory_Factory.create(catalogCardSingletonComponentImpl.nomenclatureCardDataSourceProvider, nomIdentifierProvider, nomenclatureParentUUIDProvider, prefilledFieldsProvider, resourceProvider, catalogCardSingletonComponentImpl.jsonRichTextConverterProvider, catalogCardSingletonComponentImpl.externalNavigationEventsProvider, needDisplayReportsProvider, editModeActiveProvider, showStockFloorPriceProvider, restrictTransitionToCodesProvider, closeAfterSaveProvider, descriptionMaxLinesProvider, catalogCardSingletonComponentImpl.getNomenclatureEmbeddingProvider, catalogCardSingletonComponentImpl.networkUtilsProvider, catalogCardSingletonComponentImpl.getBarcodeFeatureProvider, catalogCardSingletonComponentImpl.getCurrentWarehouseProvider, catalogCardSingletonComponentImpl.reviewFeatureProvider, catalogCardSingletonComponentImpl.catalogStatsFeatureProvider, provideImageSelectorHelperProvider, catalogCardSingletonComponentImpl.internalCatalogScopeCheckerProvider));
    }

    @Override
    public void inject(NomenclatureFragment fragment) {
      // Delegates to the private method; the returned instance is discarded.
      injectNomenclatureFragment(fragment);
    }

    /**
     * No members are set on the image viewer fragment by this method; it takes nothing from this
     * component.
     */
    @Override
    public void inject(CatalogCardImageViewerFragment fragment) {
    }

    /**
     * Injects the view model through the shared base-class injector first, then the router and
     * five other members specific to this fragment.
     */
    private NomenclatureFragment injectNomenclatureFragment(NomenclatureFragment instance) {
      // The view model is tied to the builder's fragment field and the cached VM factory, not to
      // the instance argument.
      AbstractFragment_MembersInjector.injectViewModel(instance, NomenclatureDiModule_ProvideViewModelFactory.provideViewModel(nomenclatureDiModule, fragment, nomenclatureVMFactoryProvider.get()));
      // The router gets a second view-model request and the identifier, which may be null. It also
      // gets the embedding provider read straight from dependencies without a check, the
      // null-checked card data-source provider, the computed report flag and a fresh
      // scrollHelper() call.
      NomenclatureFragment_MembersInjector.injectSetRouter$catalog_card_release(instance, NomenclatureDiModule_ProvideRouterFactory.provideRouter(nomenclatureDiModule, fragment, NomenclatureDiModule_ProvideViewModelFactory.provideViewModel(nomenclatureDiModule, fragment, nomenclatureVMFactoryProvider.get()), nomIdentifier, catalogCardSingletonComponentImpl.catalogCardModuleDependencies.getNomenclatureEmbeddingProvider(), Preconditions.checkNotNullFromComponent(catalogCardSingletonComponentImpl.catalogCardModuleDependencies.nomenclatureCardDataSource()), needDisplayReports(), catalogCardSingletonComponentImpl.scrollHelper()));
      // Read again from dependencies without a null check, so the fragment gets the same answer
      // the router got unless the dependency changed in between.
      NomenclatureFragment_MembersInjector.injectSetEmbeddingFragmentProvider$catalog_card_release(instance, catalogCardSingletonComponentImpl.catalogCardModuleDependencies.getNomenclatureEmbeddingProvider());
      NomenclatureFragment_MembersInjector.injectSetScrollHelper$catalog_card_release(instance, catalogCardSingletonComponentImpl.scrollHelper());
      // Mandatory dependency; a null here throws a NullPointerException while injecting.
      NomenclatureFragment_MembersInjector.injectSetTooltipInterface$catalog_card_release(instance, Preconditions.checkNotNullFromComponent(catalogCardSingletonComponentImpl.catalogCardModuleDependencies.tooltipInterface()));
      // Returns the helper cached in initialize, so repeated injection through the same child
      // reuses one helper.
      NomenclatureFragment_MembersInjector.injectSetImageSelectorHelper$catalog_card_release(instance, provideImageSelectorHelperProvider.get());
      // Passed through without a null check; whatever the dependencies object returns is set on
      // the fragment.
      NomenclatureFragment_MembersInjector.injectSetViewerSliderIntentFactory$catalog_card_release(instance, catalogCardSingletonComponentImpl.catalogCardModuleDependencies.viewerSliderIntentFactory());
      return instance;
    }

    /**
     * Same rule as needDisplayReportsProvider, but evaluated directly on each call from the
     * current embedding provider and the boxed displayReports value, which build() made sure is
     * non-null.
     */
    private boolean needDisplayReports() {
      return nomenclatureDiModule.needDisplayReports(catalogCardSingletonComponentImpl.catalogCardModuleDependencies.getNomenclatureEmbeddingProvider(), displayReports);
    }
  }
}
