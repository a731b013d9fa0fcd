/*
 * Loads the support channels of the configured company once, when the view model is built, and
 * exposes them as LiveData. A failed load is logged and published as an empty list, so a finished
 * request sets a value whether it succeeded or not.
 */
package ru.gardetra.sbis.communicator_support_channel_list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.gardetra.sbis.communicator_support_channel_list.feature.SupportComponentConfig
import ru.gardetra.sbis.communicator_support_channel_list.mapper.SupportChannelItem
import ru.gardetra.sbis.communicator_support_channel_list.mapper.SupportChannelsMapper
import ru.gardetra.sbis.consultations.generated.ConsultationService
import timber.log.Timber

/**
 * Модель экрана каналов поддержки компании из [config]: каналы загружаются при создании.
 * Пустой список (в т.ч. при ошибке загрузки) показывается заглушкой "нет данных".
 */
class SupportChannelListViewModel(
    private val config: SupportComponentConfig,
    private val mapper: SupportChannelsMapper
) : ViewModel() {

    private val mutableChannels = MutableLiveData<List<SupportChannelItem>>()

    /** Каналы поддержки. */
    val channels: LiveData<List<SupportChannelItem>> = mutableChannels

    /**
     * Started in the property initializer, so the request begins as soon as the object is
     * constructed. The listing call and mapping run on the io scheduler, and the value is set on
     * the main thread.
     */
    private val loading: Disposable = Single.fromCallable {
        mapper.map(ConsultationService.instance().listChannels(config.sppUuid, config.showPublicChannels))
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mutableChannels::setValue) { error ->
            Timber.w(error, "Support channels of %s are not loaded", config.sppUuid)
            mutableChannels.value = emptyList()
        }

    override fun onCleared() {
        // After disposal a result that arrives later is no longer written to the LiveData.
        loading.dispose()
    }
}
