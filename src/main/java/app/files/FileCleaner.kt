package app.files

import java.io.File

object FileCleaner {
    /** Deletes the file, or the folder with everything in it; a missing one is left as is. */
    fun delete(file: File?) {
        file?.deleteRecursively()
    }
}
