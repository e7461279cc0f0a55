package choices

/** One option of a choice list: its id and its label (app.auth.MiscLambda1 kinds 25 and 26 read them). */
data class ChoiceItem(val id: String, val label: String)
