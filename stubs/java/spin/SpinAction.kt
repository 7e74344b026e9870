// The spin game's lambdas, as R8 merged them: any one-argument function.
package spin

typealias SpinAction = (Any?) -> Any?
