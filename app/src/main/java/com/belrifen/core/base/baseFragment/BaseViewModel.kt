package com.belrifen.core.base.baseFragment

import androidx.lifecycle.ViewModel

import e.a.a.a.y0.m.o1.c

import j.a.j0

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

import m.p.j_2

abstract class BaseViewModel : ViewModel(), CoroutineScope, j_2 {

    private val job = c.b(null, 1, null)

    /**
     * The scope runs on job plus j0.b_4, and onCleared passes that same job to c.o.
     */
    override val coroutineContext: CoroutineContext
        get() = job + j0.b_4

    override fun onCleared() {
        c.o(job, null, 1, null)
    }

}
