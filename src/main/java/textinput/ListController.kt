package textinput

/**
 * A list whose reset button (webview.ClickHandler kind 7) puts it back to its first state.
 */
interface ListController {
    fun reset()
}
