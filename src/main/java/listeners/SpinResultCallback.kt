package listeners

/** A wheel's rotate listener: the screen it spins on and the result the spin landed on. */
class SpinResultCallback(val activity: Any?, val eventResult: Any?)
