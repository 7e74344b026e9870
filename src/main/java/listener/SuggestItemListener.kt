package listener

/** A suggestion row tap is a suggestion row tap (app.data.repository.SuggestListener). */
typealias SuggestItemListener = app.data.repository.SuggestListener
