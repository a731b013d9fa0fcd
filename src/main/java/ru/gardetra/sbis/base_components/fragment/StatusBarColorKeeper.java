package ru.gardetra.sbis.base_components.fragment;

/**
 * Экран, который сам задаёт вид строки состояния: светлая (тёмные значки) или тёмная.
 */
public interface StatusBarColorKeeper {

    /** true — строка состояния светлая, значки на ней тёмные. */
    boolean isStatusBarLightMode();
}
