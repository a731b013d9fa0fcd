package ru.gardetra.sbis.CXX;

import androidx.annotation.NonNull;

/**
 * Ошибка ядра при обращении к сети (нет связи с облаком).
 */
public class NetworkException extends SbisException {

    public NetworkException(int errorCode, @NonNull String errorMessage, @NonNull String errorUserMessage) {
        super(errorCode, errorMessage, errorUserMessage);
    }
}
