package ru.gardetra.sbis.android_ext_decl;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Android-компонент экрана (обычно фрагмент), через который роутеры открывают экраны.
 */
public interface AndroidComponent {

    /** Активность, к которой сейчас прикреплён компонент, или null. */
    @Nullable
    Activity getActivity();

    /** Фрагмент компонента, или null, если компонент — не фрагмент. */
    @Nullable
    Fragment getFragment();

    /** Менеджер фрагментов активности. */
    @NonNull
    FragmentManager getSupportFragmentManager();
}
