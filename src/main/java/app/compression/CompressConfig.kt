package app.compression

import java.io.File

/** The steps an image goes through when it is compressed, in order. */
class CompressConfig {
    val steps = mutableListOf<CompressStep>()

    fun step(step: CompressStep) {
        steps.add(step)
    }
}

/** One compression step: whether a file already meets it, and how to make it do so. */
interface CompressStep {
    fun isSatisfied(file: File): Boolean

    fun satisfy(file: File): File
}
