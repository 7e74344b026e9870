/*
 * Exposes ValueHolder's value property reference for use as a getter function.
 */
package app.ui

import model.ValueHolder

object ValueProperty {
    val valueGetter = ValueHolder::value
}
