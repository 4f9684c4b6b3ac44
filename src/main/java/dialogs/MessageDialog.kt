package dialogs

/** The message dialog, under the package some screens import it from. */
typealias MessageDialog = app.dialog.MessageDialog
