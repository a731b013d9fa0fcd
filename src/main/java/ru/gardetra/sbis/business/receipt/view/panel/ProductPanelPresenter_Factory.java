/*
 * Builds ProductPanelPresenter instances from a Subject of ReceiptProductEvent and an RxBus. get()
 * pulls one value from each stored Provider on every call and hands both to newInstance, which
 * calls the presenter constructor. create only wraps the two providers in a new factory.
 */
package ru.gardetra.sbis.business.receipt.view.panel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import ru.gardetra.sbis.business.business_decl.receipt.ReceiptProductEvent;
import ru.gardetra.sbis.common.rx.RxBus;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductPanelPresenter_Factory implements Factory<ProductPanelPresenter> {
  private final Provider<Subject<ReceiptProductEvent>> productEventTriggerProvider;

  private final Provider<RxBus> rxBusProvider;

  public ProductPanelPresenter_Factory(
      Provider<Subject<ReceiptProductEvent>> productEventTriggerProvider,
      Provider<RxBus> rxBusProvider) {
    this.productEventTriggerProvider = productEventTriggerProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public ProductPanelPresenter get() {
    // Nothing is cached here: two get() calls yield two presenters, each fed whatever the
    // providers return at that moment, which may be the same shared Subject.
    return newInstance(productEventTriggerProvider.get(), rxBusProvider.get());
  }

  public static ProductPanelPresenter_Factory create(
      Provider<Subject<ReceiptProductEvent>> productEventTriggerProvider,
      Provider<RxBus> rxBusProvider) {
    return new ProductPanelPresenter_Factory(productEventTriggerProvider, rxBusProvider);
  }

  public static ProductPanelPresenter newInstance(
      Subject<ReceiptProductEvent> productEventTrigger, RxBus rxBus) {
    return new ProductPanelPresenter(productEventTrigger, rxBus);
  }
}
