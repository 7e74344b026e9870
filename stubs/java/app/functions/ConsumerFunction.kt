// Stand-in for RxJava's Function as the merged callbacks implement it (temporary copy; the multi group owns it).
package app.functions

interface ConsumerFunction {
    fun apply(p0: Any?): Any?
}
