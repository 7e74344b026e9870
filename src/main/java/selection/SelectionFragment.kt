package selection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** A page that counts the items selected in it. */
class SelectionFragment : Fragment() {
    val viewModel: SelectionViewModel by lazy { ViewModelProvider(this)[SelectionViewModel::class.java] }
}
