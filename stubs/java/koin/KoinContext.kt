// Stand-in for the DI library's global logger holder (Koin 1.x, not served).
package koin

import logging.KoinLogger

object KoinContext {
    var logger = KoinLogger(0, 0)
}
