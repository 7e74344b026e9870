// Stand-in for Firebase components' ComponentRegistrarProcessor (library internal, not served).
package app.items

import app.components.ComponentSpec
import com.google.firebase.components.ComponentRegistrar

interface ItemChangeListener {
    fun collectComponents(registrar: ComponentRegistrar): List<ComponentSpec>
}
