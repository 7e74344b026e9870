package app.shape

/** Size of a colour swatch in the picker. */
enum class ColorSwatchSize {
    _300
}
