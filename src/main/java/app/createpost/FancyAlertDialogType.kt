package app.createpost

/** The kind of a HawkAlert. */
enum class FancyAlertDialogType {
    WARNING
}
