/*
 * Produces a java.nio file attribute, the kind that file-creating calls accept.
 */
package app.io

import java.nio.file.attribute.FileAttribute

interface FileAttributeSupplier {
    fun supplyAttribute(): FileAttribute<*>
}
