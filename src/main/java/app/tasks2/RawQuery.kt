/*
 * Wraps a fixed SQL string as a query that binds no arguments, built from either a plain string or
 * a RemoteInfo's value.
 */
package app.tasks2

import android.os.RemoteException
import app.sqlite.SqlProgram
import app.sqlite.SqlQuery
import com.google.android.gms.internal.ads.y9_2

class RawQuery
    private constructor(
        @JvmField val kind: Int,
        @JvmField val sql: String?,
    ) : SqlQuery {
        // A RemoteException while reading the value is logged and leaves sql null.
        constructor(info: RemoteInfo) : this(
            0,
            try {
                info.getValue()
            } catch (e: RemoteException) {
                y9_2.m("", e)
                null
            },
        )

        constructor(query: String) : this(1, query)

        override fun bindArguments(program: SqlProgram) {}

        override fun getSql(): String? {
            return sql
        }

        // Only instances built from RemoteInfo print their SQL; string-built ones use Object's
        // default toString.
        override fun toString(): String {
            val str: String = when (kind) {
                0 -> sql.toString()
                else -> super.toString()
            }
            return str
        }
    }
