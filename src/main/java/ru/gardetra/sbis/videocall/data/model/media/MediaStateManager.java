/*
 * Holds the local user's microphone, camera, limited-mode and speaker-phone flags for a call and
 * broadcasts changes through RxJava PublishSubjects. The enable* methods and setSpeakerModeOn
 * update a flag and then push it to the matching subject. Plain setters such as setVideoEnabled
 * and setAudioEnabled only record the value and emit nothing. enableAudio, enableVideo and
 * enableLimitedMode also log a CHANGE_MEDIA event to the CallReport once one is set. The flags are
 * volatile, so readers on other threads see the latest write. The subjects keep no history, so
 * subscribers get only changes made after they subscribe.
 */
package ru.gardetra.sbis.videocall.data.model.media;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.Collections;

import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import ru.gardetra.sbis.videocall.data.model.CameraType;
import ru.gardetra.sbis.videocall.data.network.report.CallReport;
import ru.gardetra.sbis.videocall.data.network.report.ReportEventType;

/**
 * Состояние своих медиа в звонке: микрофон, камера, облегчённый режим, громкая связь, близость к уху.
 * Изменения по действиям пользователя ({@code enable*}) публикуются в потоки {@code *Subject}.
 */
public class MediaStateManager implements LocalMediaState {

    /** Параметры своего видео: размер кадра и частота. */
    public static final class MediaSettings {
        public final int width;
        public final int height;
        public final int fps;

        MediaSettings(int width, int height, int fps) {
            this.width = width;
            this.height = height;
            this.fps = fps;
        }
    }

    private final Context context;
    /**
     * Emits (enabled, stopCapture) pairs. enableVideo sends (true, false) or (false, true), and
     * resignActive sends (false, true).
     */
    private final PublishSubject<Pair<Boolean, Boolean>> videoEnabledSubject = PublishSubject.create();
    /**
     * Emits (enabled, denied) pairs; denied is true only when enabling was asked for without the
     * RECORD_AUDIO permission.
     */
    private final PublishSubject<Pair<Boolean, Boolean>> audioEnabledSubject = PublishSubject.create();
    private final PublishSubject<Boolean> limitedModeChangeSubject = PublishSubject.create();
    private final PublishSubject<CameraType> cameraTypeSubject = PublishSubject.create();
    private final PublishSubject<Boolean> speakerOnSubject = PublishSubject.create();
    private volatile boolean active;
    private volatile boolean proximityStateToNear;
    private volatile boolean videoEnabled;
    private volatile boolean audioEnabled;
    private volatile boolean limitedMode;
    private volatile boolean sipCall;
    private volatile boolean speakerModeOn;
    /**
     * Not volatile; log copies it into a local once, so the null check and the call use the same
     * reference.
     */
    @Nullable
    private CallReport report;

    public MediaStateManager(Context context) {
        this.context = context;
    }

    /** Включение видео: (включено, остановить захват камеры). */
    public PublishSubject<Pair<Boolean, Boolean>> getVideoEnabledSubject() {
        return videoEnabledSubject;
    }

    /** Включение микрофона: (включён, ошибка - нет доступа к микрофону). */
    public PublishSubject<Pair<Boolean, Boolean>> getAudioEnabledSubject() {
        return audioEnabledSubject;
    }

    public PublishSubject<Boolean> getLimitedModeChangeSubject() {
        return limitedModeChangeSubject;
    }

    public PublishSubject<CameraType> getCameraTypeSubject() {
        return cameraTypeSubject;
    }

    public PublishSubject<Boolean> getSpeakerOnSubject() {
        return speakerOnSubject;
    }

    public void setReport(@Nullable CallReport report) {
        this.report = report;
    }

    /** Экран звонка на переднем плане. */
    public void becomeActive() {
        active = true;
    }

    /** Звонок ушёл в фон: своё видео не передаётся, пока экран не вернётся. */
    public void resignActive() {
        active = false;
        // Emits only when video is on, and videoEnabled stays true, so isVideoEnabled and
        // isCallWithVideo still report video while the call is in the background.
        if (videoEnabled) videoEnabledSubject.onNext(new Pair<>(false, true));
    }

    public boolean getProximityStateToNear() {
        return proximityStateToNear;
    }

    public void setProximityStateToNear(boolean near) {
        proximityStateToNear = near;
    }

    @Override
    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public void setVideoEnabled(boolean enabled) {
        videoEnabled = enabled;
    }

    @Override
    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    @Override
    public boolean isSpeakerModeOn() {
        return speakerModeOn;
    }

    public void setSpeakerModeOn(boolean on) {
        speakerModeOn = on;
        // Emits on every call, even when the value does not change.
        speakerOnSubject.onNext(on);
    }

    @Override
    public boolean isLimitedMode() {
        return limitedMode;
    }

    public void setIsSipCallType(boolean sip) {
        sipCall = sip;
    }

    /** Звонок с видео: в телефонном (SIP) звонке видео нет. */
    public boolean isCallWithVideo() {
        // A SIP call with videoEnabled true still gives false.
        return videoEnabled && !sipCall;
    }

    public boolean isCamAvailable() {
        // FEATURE_CAMERA_ANY is present when the device has any camera: front, back or external.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public boolean isCamPermissionsGranted() {
        return granted(Manifest.permission.CAMERA);
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Включить или выключить микрофон; без разрешения на запись он не включается, это ошибка. */
    public void enableAudio(boolean enabled) {
        // Example: enableAudio(true) without the permission gives denied = true, audioEnabled =
        // false and emits (false, true). enableAudio(false) gives denied = false whatever the
        // permission and emits (false, false).
        boolean denied = enabled && !granted(Manifest.permission.RECORD_AUDIO);
        audioEnabled = enabled && !denied;
        log("audio", audioEnabled);
        audioEnabledSubject.onNext(new Pair<>(audioEnabled, denied));
    }

    /** Включить или выключить своё видео; выключенное останавливает захват камеры. */
    public void enableVideo(boolean enabled) {
        videoEnabled = enabled;
        log("video", enabled);
        // The second element is !enabled, so turning video off also tells subscribers to stop
        // camera capture.
        videoEnabledSubject.onNext(new Pair<>(enabled, !enabled));
    }

    public void enableLimitedMode(boolean enabled) {
        limitedMode = enabled;
        log("limited", enabled);
        limitedModeChangeSubject.onNext(enabled);
    }

    /** Камера переключена на [type]. */
    public void setCameraType(CameraType type) {
        // The camera type is only emitted, not stored, so there is nothing to read it back from.
        cameraTypeSubject.onNext(type);
    }

    /** Параметры своего видео: в облегчённом режиме и в больших звонках - меньше. */
    public MediaSettings getMediaSettings(int membersCount) {
        // Limited mode wins over member count. With 10 members in limited mode the result is
        // 320x240 at 15 fps. With 5 members it is 640x360 at 20. With 4 or fewer it is 1280x720 at
        // 30.
        if (limitedMode) return new MediaSettings(320, 240, 15);
        if (membersCount > 4) return new MediaSettings(640, 360, 20);
        return new MediaSettings(1280, 720, 30);
    }

    private void log(String media, boolean enabled) {
        CallReport report = this.report;
        if (report != null) {
            // Sends a one-entry map keyed by the media name, for example {"audio": false}. The two
            // trailing arguments are passed as null.
            report.newEvent(ReportEventType.CHANGE_MEDIA, Collections.singletonMap(media, enabled), null, null);
        }
    }
}
