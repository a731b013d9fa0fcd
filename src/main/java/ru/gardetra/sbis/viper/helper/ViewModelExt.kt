package ru.gardetra.sbis.viper.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** ViewModel фрагмента (создаётся конструктором без параметров при первом обращении). */
inline fun <reified T : ViewModel> Fragment.getViewModel(): T = ViewModelProvider(this).get(T::class.java)

/** ViewModel активности, общая для её экранов. */
inline fun <reified T : ViewModel> FragmentActivity.getViewModelFromActivity(): T = ViewModelProvider(this).get(T::class.java)
