package categories

import app.base.BaseFragment

/** The category list screen; a picked category opens its dialog. */
class CategoryListFragment : BaseFragment()
