// Stand-in for a library-internal value holder (not served).
package model

class ValueHolder(@JvmField var value: Any?)
