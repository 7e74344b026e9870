// Stand-in for Firebase components' ComponentContainer (library internal, not served).
package di

typealias DependencyContainer = app.components.DependencyContainer
