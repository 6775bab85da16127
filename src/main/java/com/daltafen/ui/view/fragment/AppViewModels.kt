package com.daltafen.ui.view.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The [VM] held by this owner's store, made by [factory] on first use. */
inline fun <reified VM : ViewModel> ViewModelStoreOwner.appViewModelOf(factory: ViewModelProvider.Factory): VM =
    ViewModelProvider(this, factory)[VM::class.java]
