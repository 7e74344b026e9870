// Stand-in for a merged marker interface (library internal) with no members the code calls.
package menus

interface MenuPresenterCallback
