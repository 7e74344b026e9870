// Stand-in for zxing's datamatrix Encoder and EncoderContext (package-private in zxing core).
package app.encoding

typealias EncodingState = datamatrix.EncodingState
typealias SymbolEncoder = datamatrix.CodewordEncoder
