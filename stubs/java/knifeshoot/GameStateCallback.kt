// The knife game's state lambdas, as R8 merged them: any one-argument function.
package knifeshoot

typealias GameStateCallback = (Any?) -> Any?
