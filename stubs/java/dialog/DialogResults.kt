// Stand-in for Facebook's NativeProtocol.createProtocolResultIntent (Facebook SDK is not served):
// the result intent carries the values, or the error's message.
package dialog

import android.content.Intent
import android.os.Bundle
import errors.DialogException

object DialogResults {
    @JvmStatic
    fun createResultIntent(request: Intent?, values: Bundle?, error: DialogException?): Intent {
        val result = Intent()
        if (values != null) result.putExtras(values)
        if (error != null) result.putExtra("error_message", error.message)
        return result
    }
}
