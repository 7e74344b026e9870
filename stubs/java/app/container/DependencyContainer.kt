// Stand-in for Firebase components' ComponentContainer (library internal, not served).
package app.container

typealias DependencyContainer = app.components.DependencyContainer
