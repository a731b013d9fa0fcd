/*
 * Reports device connectivity through the ConnectivityManager obtained once in the constructor. It
 * offers a one-off check, a readable name for the active network, and a stream of changes. The
 * stream's callbacks reuse isConnected, so every method reads the same active-network state.
 */
package ru.gardetra.sbis.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import ru.gardetra.sbis.plugin_struct.feature.Feature;

/**
 * Состояние сетевого подключения устройства.
 */
public class NetworkUtils implements Feature {

    private final ConnectivityManager connectivityManager;

    public NetworkUtils(@NonNull Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Есть ли сейчас подключение к сети. */
    @SuppressWarnings("deprecation")
    public boolean isConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Название текущей сети (тип подключения), или пустая строка без подключения. */
    @SuppressWarnings("deprecation")
    @NonNull
    public String getCurrentNetworkName() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "";
        // With no active connected network the name is empty. Otherwise it is the type name, plus
        // the extra info after a space when present: type "MOBILE" with extra "internet" gives
        // "MOBILE internet".
        String extra = info.getExtraInfo();
        return extra == null || extra.isEmpty() ? info.getTypeName() : info.getTypeName() + " " + extra;
    }

    /** Изменения подключения: true при появлении сети, false при её потере. */
    @NonNull
    public Observable<Boolean> networkStateObservable() {
        // Each subscription registers its own default-network callback and emits nothing until the
        // platform calls that callback.
        return Observable.create(emitter -> {
            ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    emitter.onNext(true);
                }

                @Override
                public void onLost(@NonNull Network network) {
                    // After a loss the current state is re-read instead of emitting false, so this
                    // can still emit true if another network remains active.
                    emitter.onNext(isConnected());
                }

                @Override
                public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities capabilities) {
                    emitter.onNext(isConnected());
                }
            };
            connectivityManager.registerDefaultNetworkCallback(callback);
            // Disposing the subscription unregisters that subscription's callback.
            emitter.setCancellable(() -> connectivityManager.unregisterNetworkCallback(callback));
        });
    }
}
