package categorydialog

import androidx.fragment.app.DialogFragment

/** Dialog for one category; the category comes in the "CATEGORY" argument. */
class CategoryDialog : DialogFragment()
