// Stand-in for Material Chip's private listener fields (onCheckedChangeListenerInternal as `l`,
// onCheckedChangeListener as `k`), which the library keeps private: a plain Chip reports none.
package app.report2

import android.widget.CompoundButton
import com.google.android.material.chip.Chip

val Chip.l: Any? get() = null
val Chip.k: CompoundButton.OnCheckedChangeListener? get() = null
