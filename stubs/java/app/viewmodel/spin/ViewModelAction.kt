// The spin view model's lambdas, as R8 merged them: any one-argument function.
package app.viewmodel.spin

typealias ViewModelAction = (Any?) -> Any?
