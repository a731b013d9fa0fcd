/*
 * Controls call audio. init saves the system mode and the speakerphone flag, and close writes them
 * back. Output routing goes through the Telecom Connection when the provider returns one, and
 * through the system speakerphone and Bluetooth SCO flags otherwise. Every route choice is
 * published on outputDeviceChanged. While enabled, the proximity sensor publishes near (true) or
 * far (false) on proximityState.
 */
package ru.gardetra.sbis.videocall.data.audio_output

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioDeviceInfo
import android.telecom.Connection
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.videocall.data.model.media.MediaStateManager

/**
 * Звук звонка: режим связи, устройство вывода (через соединение Telecom, если оно есть, иначе через
 * системный AudioManager) и датчик близости, который сообщает, поднесён ли телефон к уху.
 */
class AudioManager(
    private val context: Context,
    private val mediaState: MediaStateManager,
    private val telecomConnectionProvider: () -> Connection?
) : SensorEventListener {

    private val system = context.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager
    /**
     * Nullable cast: with no sensor service, the sensor calls below do nothing.
     */
    private val sensors = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private val outputChanges = PublishSubject.create<AudioDeviceConfig>()
    private val proximity = PublishSubject.create<Boolean>()
    private var initialized = false
    /**
     * Defaults that close restores if init was never called: normal mode with the speaker off.
     */
    private var savedMode = android.media.AudioManager.MODE_NORMAL
    private var savedSpeakerOn = false

    /**
     * The last device passed to setAudioDevice; null until init or the first route change.
     */
    var selectedAudioDevice: AudioDeviceConfig? = null
        private set

    val outputDeviceChanged: Observable<AudioDeviceConfig> get() = outputChanges

    /** true - телефон у уха. */
    val proximityState: Observable<Boolean> get() = proximity

    /**
     * Records the requested state even when no proximity sensor exists and no listener was
     * registered.
     */
    var isSensorEnabled = false
        private set

    /** Доступные устройства: гарнитура вместо динамика у уха, громкая связь, Bluetooth. */
    val supportedAudioDevices: List<AudioDeviceConfig>
        get() {
            val types = system.getDevices(android.media.AudioManager.GET_DEVICES_OUTPUTS).map { it.type }
            // Wired headphones without a microphone also count as a wired headset.
            val wired = AudioDeviceInfo.TYPE_WIRED_HEADSET in types || AudioDeviceInfo.TYPE_WIRED_HEADPHONES in types
            val bluetooth = AudioDeviceInfo.TYPE_BLUETOOTH_SCO in types
            // Example: a wired headset plus a Bluetooth SCO device gives WIRED_HEADSET, SPEAKER,
            // BLUETOOTH; with nothing connected the list is EARPIECE, SPEAKER. The first item is
            // always present, so first() in updateOutputAudioDevice always finds one.
            return listOfNotNull(
                if (wired) AudioDeviceConfig.WIRED_HEADSET else AudioDeviceConfig.EARPIECE,
                AudioDeviceConfig.SPEAKER,
                AudioDeviceConfig.BLUETOOTH.takeIf { bluetooth }
            )
        }

    fun init(): AudioManager {
        savedMode = system.mode
        @Suppress("DEPRECATION")
        savedSpeakerOn = system.isSpeakerphoneOn
        initialized = true
        // Applies the speaker choice from the media state right away, so a route is set as soon as
        // audio is initialized.
        updateOutputAudioDevice(mediaState.isSpeakerModeOn)
        return this
    }

    fun isInitialized() = initialized

    fun switchToInCommunicationMode() {
        system.mode = android.media.AudioManager.MODE_IN_COMMUNICATION
    }

    /** Громкая связь или первое из устройств «у уха». */
    fun updateOutputAudioDevice(isSpeakerOn: Boolean) =
        setAudioDevice(if (isSpeakerOn) AudioDeviceConfig.SPEAKER else supportedAudioDevices.first())

    @Suppress("DEPRECATION")
    fun setAudioDevice(device: AudioDeviceConfig) {
        val connection = telecomConnectionProvider()
        if (connection != null) {
            // With a Telecom connection the system flags are left unchanged; the route constant
            // comes from AudioDeviceConfig.
            connection.setAudioRoute(device.route)
        } else {
            // Choosing EARPIECE or WIRED_HEADSET clears both flags and leaves the choice between
            // them to the system.
            system.isSpeakerphoneOn = device == AudioDeviceConfig.SPEAKER
            system.isBluetoothScoOn = device == AudioDeviceConfig.BLUETOOTH
        }
        selectedAudioDevice = device
        // Published even when the device is the same as before.
        outputChanges.onNext(device)
    }

    /** Звонок приостановлен телефонным вызовом: звук отдаётся ему. */
    fun pause() {
        // Only the mode changes; the selected device and the sensor stay as they are, and resume
        // switches the mode back.
        system.mode = android.media.AudioManager.MODE_NORMAL
    }

    fun resume() = switchToInCommunicationMode()

    fun setSensorsEnabled(enabled: Boolean) {
        val sensor = sensors?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        // Disabling, or enabling on a device without a proximity sensor, unregisters this
        // listener.
        if (enabled && sensor != null) sensors?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        else sensors?.unregisterListener(this)
        isSensorEnabled = enabled
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Near when the reading is below the sensor's maximum range; a reading at the maximum
        // emits false.
        proximity.onNext(event.values[0] < event.sensor.maximumRange)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    /** Вернуть звук, каким он был до звонка. */
    @Suppress("DEPRECATION")
    fun close() {
        setSensorsEnabled(false)
        // Bluetooth SCO is switched off on close, whatever its state was before init.
        system.mode = savedMode
        system.isSpeakerphoneOn = savedSpeakerOn
        system.isBluetoothScoOn = false
        // After this, isInitialized reports false until init is called again.
        initialized = false
    }
}
