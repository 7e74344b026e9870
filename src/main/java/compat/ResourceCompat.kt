package compat

/** Colour look-ups are compat.ColorResolver. */
typealias ResourceCompat = ColorResolver
