// Stand-in for a library-internal on/off switch (not served).
package app.state

interface StateHandler {
    fun setActive(b: Boolean)

    fun setVisible(b: Boolean)
}
