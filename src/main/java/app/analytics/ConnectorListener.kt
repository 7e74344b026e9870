/*
 * Holds only a kind number, fixed at construction, as a Java field.
 */
package app.analytics

class ConnectorListener(@JvmField val kind: Int)
