package dialog

import androidx.fragment.app.DialogFragment

/** The fragment that hosts a web dialog inside its activity. */
open class DialogHostFragment : DialogFragment()
