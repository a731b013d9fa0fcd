/*
 * Emits an Adapter to RxJava observers, first as the initial value and then each time the adapter
 * reports a data change. Each subscription registers its own DataSetObserver, owned by a
 * MainThreadDisposable, and disposing that disposable unregisters the observer again.
 */
package unnamed;

import android.database.DataSetObserver;
import android.widget.Adapter;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class AdapterDataChangeObservable extends InitialValueObservable<Adapter> {
    public final Adapter adapter;

    public AdapterDataChangeObservable(Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Adapter getInitialValue() {
        return adapter;
    }

    @Override
    public void subscribeListener(Observer<? super Adapter> observer) {
        // checkMainThread returns false off the main thread, and in that case no DataSetObserver
        // is registered.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }

        AdapterDataObserverDisposable disposable = new AdapterDataObserverDisposable(adapter, observer);
        adapter.registerDataSetObserver(disposable.dataSetObserver);

        observer.onSubscribe(disposable);
    }

    public static final class AdapterDataObserverDisposable extends MainThreadDisposable {
        public final Adapter adapter;
        public final DataSetObserver dataSetObserver;

        public AdapterDataObserverDisposable(Adapter adapter, Observer<? super Adapter> observer) {
            this.adapter = adapter;
            this.dataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Skips a change notification that arrives after disposal but before onDispose
                    // has unregistered the observer.
                    if (!isDisposed()) {
                        observer.onNext(adapter);
                    }
                }
            };
        }

        @Override
        public void onDispose() {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
    }
}
