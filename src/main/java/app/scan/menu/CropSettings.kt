package app.scan.menu

/**
 * The scan modes, in the order of the scan screen's tabs: a page of a book in the catalogue, any
 * other exercise, or a text to translate.
 */
enum class CropSettings(val index: Int, val title: String) {
    INBOOK(0, "Trong sách"),
    OUTBOOK(1, "Ngoài sách"),
    TRANSLATOR(2, "Dịch");

    /** Whether the photo's region is cropped before it is read: every mode reads a cropped region. */
    val crop: Boolean get() = true
}
