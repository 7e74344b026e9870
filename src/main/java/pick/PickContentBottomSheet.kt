package pick

/** The content pick sheet (KEY_PICK_TYPE argument) is app.pick.PickDialogFragment. */
typealias PickContentBottomSheet = app.pick.PickDialogFragment
