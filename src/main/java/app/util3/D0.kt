/*
 * An interface declaring two methods that both take the same two argument types.
 */
package app.util3

interface D0 {
    fun c(menu: m.k_2, item: m.m_2)

    fun i(menu: m.k_2, item: m.m_2)
}
