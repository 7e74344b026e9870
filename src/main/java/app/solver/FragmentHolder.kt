/*
 * A marker interface with no members; implementers only declare the type.
 */
package app.solver

interface FragmentHolder
