// Stand-in for the key type a Firebase registration is made under (not served).
package app.keys

interface RegistrationKey
