// Stand-in for an R8-merged host class of library code: create() starts the DI library's
// container (Koin 1.x, not served); an instance is the sign-in library's error mapper.
package app.rx

import app.koin.KoinContainer

class CreateTaskDialog(val kind: Int) {
    companion object {
        fun create() = KoinContainer.create()
    }
}
