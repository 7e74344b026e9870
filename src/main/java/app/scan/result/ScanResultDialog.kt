package app.scan.result

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/** The scan result sheet's dialog: a full-screen window in the sheet's theme, tied to its [sheet]; the layout's own bottom sheet holds the result card. */
class ScanResultDialog(@JvmField val sheet: ScanResultSheet, context: Context, theme: Int) : AppCompatDialog(context, theme)
