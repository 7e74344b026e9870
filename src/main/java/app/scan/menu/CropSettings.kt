package app.scan.menu

/**
 * The scan menu's modes, passed to the result sheet as KEY_MENU_TYPE. crop tells whether the sheet
 * lets the user move a crop frame: not in the book search, whose camera shows no frame either.
 */
enum class CropSettings(val crop: Boolean) {
    INBOOK(false),
    OUTBOOK(true),
    TRANSLATOR(true)
}
