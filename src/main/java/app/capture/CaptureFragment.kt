package app.capture

import app.base.BaseFragment

/** The capture screen whose recognized text is searched. */
open class CaptureFragment : BaseFragment()
