/*
 * Shared constants: a log tag and three file-name suffixes.
 */
package app.worker

import k1.t_2

object WorkDbPaths {
    @JvmField
    val TAG: String = t_2.f("WrkDbPathHelper")
    @JvmField
    val SUFFIXES: Array<String> = arrayOf("-journal", "-shm", "-wal")
}
