package screens

import androidx.databinding.ObservableField

/** A screen whose title is shown through its state's observable title. */
class TitleScreen {
    var titleValue: Any? = null
    var titleState: TitleState? = null
}

class TitleState {
    var title: ObservableField<String>? = ObservableField()
}
