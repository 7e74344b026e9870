package app.menu

import android.view.Menu

/** A menu whose items can be selected (appcompat's MenuBuilder role). */
interface MenuContainer : Menu
