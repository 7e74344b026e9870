/*
 * Maps any Int to the same bar-and-tab string through one shared instance.
 */
package app.functions

class ConstantStringFunction : (Int) -> String {
    override fun invoke(value: Int) = "|\t"

    companion object {
        val instance = ConstantStringFunction()
    }
}
