package ru.gardetra.sbis.common.util;

import androidx.annotation.Nullable;

import java.util.UUID;

/**
 * Работа с идентификаторами UUID.
 */
public final class UUIDUtils {

    /** Пустой идентификатор (все биты нулевые). */
    public static final UUID NIL_UUID = new UUID(0L, 0L);

    private UUIDUtils() {
    }

    /** UUID из строки, или null, если строка пустая или не является UUID. */
    @Nullable
    public static UUID fromString(@Nullable String value) {
        if (value == null || value.isEmpty()) return null;
        try {
            return UUID.fromString(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** UUID из строки, или {@link #NIL_UUID}, если строка не является UUID. */
    public static UUID validateUuid(@Nullable String value) {
        UUID uuid = fromString(value);
        return uuid == null ? NIL_UUID : uuid;
    }

    /** Строка UUID, или null для null. */
    @Nullable
    public static String toString(@Nullable UUID uuid) {
        return uuid == null ? null : uuid.toString();
    }
}
