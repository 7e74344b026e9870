/*
 * Bundles an owner, an index and two more values so one object can be delivered to a listener
 * through a static dispatcher, or run as a task that applies a scan archive through the
 * repository. The private constructor only reorders arguments.
 */
package com.applovin.exoplayer2.a

import android.content.Context

import com.applovin.exoplayer2.an

import app.repository.SolverRepository

class t_2 private constructor(val owner: Any, val index: Int, val context: Any, val result: Any) :
    com.applovin.exoplayer2.l.p_2.a_2<b_2>, Pa.a_2 {

    constructor(owner: b_2.a_2, context: an.e_2, result: an.e_2, index: Int) :
            this(owner, index, context, result)

    constructor(owner: SolverRepository, context: Context, index: Int, result: List<*>) :
            this(owner, index, context, result)

    override fun invoke(o: b_2) {
        // Valid only for objects built with the first public constructor. Otherwise the casts
        // throw.
        a_2.i(owner as b_2.a_2, index, context as an.e_2, result as an.e_2, o)
    }

    override fun run() {
        // Valid only for objects built with the SolverRepository constructor.
        SolverRepository.applyScanZip(owner as SolverRepository, context as Context, index, result as List<*>)
    }
}
