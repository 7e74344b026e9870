package suggest

import androidx.fragment.app.Fragment

/** The suggestions page; a chosen suggestion opens the content picker over its activity. */
class SuggestFragment : Fragment()
