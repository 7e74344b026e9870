// Stand-in for a library-internal list-clearing hook (not served).
package action

interface ObjectAction {
    fun clearList(list: Any)
}
