// Stand-in for Facebook's FacebookDialogFragment (Facebook SDK is not served).
package dialog

import androidx.fragment.app.DialogFragment

open class DialogHostFragment : DialogFragment()
