// Stand-ins for a datatransport upload client and what it is built from (library internal, not served).
package app.network3

import app.scheduling.Scheduler

open class ServiceConfig

open class ServiceStore

class ServiceClient(val config: ServiceConfig, val scheduler: Scheduler, val store: ServiceStore)
