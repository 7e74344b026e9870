package app.scan.menu

/**
 * The scan modes, in the order of the scan screen's tabs: a page of a book in the catalogue, any
 * other exercise, or a text to translate.
 */
enum class CropSettings(val index: Int, val title: String) {
    INBOOK(0, "Trong sách"),
    OUTBOOK(1, "Ngoài sách"),
    TRANSLATOR(2, "Dịch")
 * The scan menu's modes, passed to the result sheet as KEY_MENU_TYPE. crop tells whether the sheet
 * lets the user move a crop frame: not in the book search, whose camera shows no frame either.
 */
enum class CropSettings(val crop: Boolean) {
    INBOOK(false),
    OUTBOOK(true),
    TRANSLATOR(true)
}
