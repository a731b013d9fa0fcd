package ru.gardetra.sbis.videocall.data.model.media;

/**
 * Состояние своих микрофона, камеры и громкой связи в звонке.
 */
public interface LocalMediaState {

    boolean isAudioEnabled();

    boolean isVideoEnabled();

    boolean isSpeakerModeOn();

    boolean isLimitedMode();
}
