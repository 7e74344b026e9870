package knife

/** The knife game lobby, as its view model knows it. */
interface GameView
