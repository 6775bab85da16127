package app.player

// Define a custom span for choices
data class ChoiceSpan(val choice: Choice)
