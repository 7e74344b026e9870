package results

/** A tab of the pick sheet listing contents is content.pick.PickFragment. */
typealias ResultFragment = content.pick.PickFragment
