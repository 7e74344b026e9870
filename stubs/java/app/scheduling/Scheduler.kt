// Stand-in for datatransport's WorkScheduler (library internal, not served).
package app.scheduling

open class Scheduler
