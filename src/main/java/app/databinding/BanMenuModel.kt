package app.databinding

import app.ban.BanFragment
import app.ban.BanViewModel

/** The settings menu's screen, as its binding reads it. */
val BanViewModel.fragment: BanFragment
    get() = getFragment()
