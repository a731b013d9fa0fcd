/*
 * Holds the externally supplied dependencies that date picker components read through
 * DatePickerSingletonComponent. The Builder collects a resource provider, an RxBus, an event
 * manager provider and two optional repositories. build() enforces that the first three were set
 * and copies the values into DatePickerSingletonComponentImpl. The getters return what the builder
 * received, so the repositories can come back null, while the resource provider and bus, checked
 * in both the setter and build(), cannot.
 */
package ru.gardetra.sbis.date_picker.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.common.rx.RxBus;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.date_picker.MonthMarkersRepository;
import ru.gardetra.sbis.date_picker.free.DatePickerRepository;
import ru.gardetra.sbis.toolbox_decl.eventmanager.EventManagerProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDatePickerSingletonComponent {
  private DaggerDatePickerSingletonComponent() {
  }

  public static DatePickerSingletonComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements DatePickerSingletonComponent.Builder {
    private ResourceProvider withResourceProvider;

    private RxBus withBus;

    private DatePickerRepository withDatePickerRepository;

    private MonthMarkersRepository withMonthMarkersRepository;

    private EventManagerProvider withEventManagerProvider;

    private Builder() {
    }

    @Override
    public Builder withResourceProvider(ResourceProvider provider) {
      // Null is rejected here, and build() separately checks that this setter was called at all.
      this.withResourceProvider = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public Builder withBus(RxBus bus) {
      this.withBus = Preconditions.checkNotNull(bus);
      return this;
    }

    @Override
    public Builder withDatePickerRepository(DatePickerRepository repository) {
      // Optional: accepts null, and historyRepository() then returns null.
      this.withDatePickerRepository = repository;
      return this;
    }

    @Override
    public Builder withMonthMarkersRepository(MonthMarkersRepository repository) {
      this.withMonthMarkersRepository = repository;
      return this;
    }

    @Override
    public Builder withEventManagerProvider(EventManagerProvider provider) {
      this.withEventManagerProvider = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public DatePickerSingletonComponent build() {
      // Only these three are mandatory; the two repositories pass through even when never set.
      Preconditions.checkBuilderRequirement(withResourceProvider, ResourceProvider.class);
      Preconditions.checkBuilderRequirement(withBus, RxBus.class);
      Preconditions.checkBuilderRequirement(withEventManagerProvider, EventManagerProvider.class);
      return new DatePickerSingletonComponentImpl(withResourceProvider, withDatePickerRepository, withMonthMarkersRepository, withBus, withEventManagerProvider);
    }
  }

  public static final class DatePickerSingletonComponentImpl implements DatePickerSingletonComponent {
    private final DatePickerSingletonComponentImpl datePickerSingletonComponentImpl = this;

    private final ResourceProvider withResourceProvider;

    /**
     * Backs historyRepository(), which DaggerDatePickerComponent hands to the date picker
     * interactor.
     */
    private final DatePickerRepository withDatePickerRepository;

    private final MonthMarkersRepository withMonthMarkersRepository;

    private final RxBus withBus;

    private DatePickerSingletonComponentImpl(ResourceProvider withResourceProviderParam, DatePickerRepository withDatePickerRepositoryParam, MonthMarkersRepository withMonthMarkersRepositoryParam, RxBus withBusParam, EventManagerProvider withEventManagerProviderParam) {
      this.withResourceProvider = withResourceProviderParam;
      this.withDatePickerRepository = withDatePickerRepositoryParam;
      this.withMonthMarkersRepository = withMonthMarkersRepositoryParam;
      this.withBus = withBusParam;

    }

    /**
     * Fields are final and assigned once in the constructor, so each getter returns the same
     * instance on every call.
     */
    @Override
    public ResourceProvider getResourceProvider() {
      return withResourceProvider;
    }

    @Override
    public DatePickerRepository historyRepository() {
      return withDatePickerRepository;
    }

    @Override
    public MonthMarkersRepository getMonthMarkersRepository() {
      return withMonthMarkersRepository;
    }

    @Override
    public RxBus getBus() {
      return withBus;
    }
  }
}
