package app.scan.result

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The scan result sheet's dialog: a bottom sheet in the sheet's theme, tied to its [sheet]. */
class ScanResultDialog(@JvmField val sheet: ScanResultSheet, context: Context, theme: Int) : BottomSheetDialog(context, theme)
