// Stand-in for a CameraX config holder (camera-core internal, not served): the options and their kind.
package dialog

class OptionsHolder(val options: Any?, val kind: Int)
