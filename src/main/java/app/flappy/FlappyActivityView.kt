package app.flappy

/** The flappy game's lobby screen, as its view model knows it. */
interface FlappyActivityView : app.base.BaseView
