// Stand-in for Facebook's WebDialog.OnCompleteListener (Facebook SDK is not served).
package dialog

import android.os.Bundle
import errors.DialogException

interface DialogCompleteListener {
    fun onComplete(values: Bundle?, error: DialogException?)
}
