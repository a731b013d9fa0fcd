/*
 * Carries an error from the core as three values: a code, a message for developers and a message
 * for users. The developer message is also the exception's own message.
 */
package ru.gardetra.sbis.CXX;

import androidx.annotation.NonNull;

/**
 * Ошибка, пришедшая из ядра: код ошибки, сообщение для разработчика и сообщение для пользователя.
 */
public class SbisException extends Exception {

    private final int errorCode;
    @NonNull
    private final String errorMessage;
    @NonNull
    private final String errorUserMessage;

    public SbisException(int errorCode, @NonNull String errorMessage, @NonNull String errorUserMessage) {
        // Passing errorMessage to Exception makes getMessage and stack traces show the developer
        // text, never the user text.
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorUserMessage = errorUserMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @NonNull
    public String getErrorMessage() {
        return errorMessage;
    }

    @NonNull
    public String getErrorUserMessage() {
        // Text meant for the user; it is kept apart from getMessage.
        return errorUserMessage;
    }
}
