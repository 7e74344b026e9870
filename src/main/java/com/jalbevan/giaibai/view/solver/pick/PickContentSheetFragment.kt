package com.jalbevan.giaibai.view.solver.pick

/** The content pick sheet (KEY_PICK_TYPE argument) is app.pick.PickDialogFragment. */
typealias PickContentSheetFragment = app.pick.PickDialogFragment
