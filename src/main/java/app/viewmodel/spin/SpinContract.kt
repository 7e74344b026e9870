package app.viewmodel.spin

/** The lucky wheel screen as its view model (SpinViewModel) sees it. */
interface SpinContract
