// Stand-in for the parameters the DI library hands to a definition (Koin 1.x, not served).
package rc

class ActionEvent
