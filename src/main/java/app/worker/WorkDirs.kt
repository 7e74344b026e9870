/*
 * Returns the context's no-backup files directory, which Android excludes from automatic backup.
 */
package app.worker

import android.content.Context
import java.io.File

object WorkDirs {
    fun getNoBackupDir(context: Context): File = context.getNoBackupFilesDir()
}
