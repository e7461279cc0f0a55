package ixvelio.app.remove.screen.picker

/** The photo selection guide's click: the merged ClickActionHandler, whose kind 1 closes the sheet. */
typealias GuideSheetClickAction = ClickActionHandler
