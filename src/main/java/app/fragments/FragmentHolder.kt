package app.fragments

import androidx.fragment.app.Fragment
import app.pager.ChildFragmentAdapter

/** The child screens a screen pages through, and the adapter that shows them. */
class FragmentHolder {
    val fragments = ArrayList<Fragment>()
    var adapter: ChildFragmentAdapter? = null
}
