package com.belrifen.core.base.baseFragment

import androidx.lifecycle.ViewModel

import androidx.lifecycle.LifecycleObserver

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseViewModel : ViewModel(), CoroutineScope, LifecycleObserver {

    private val job = Job()

    /**
     * The scope runs on job plus the main dispatcher, and onCleared cancels that same job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCleared() {
        job.cancel()
    }

}
