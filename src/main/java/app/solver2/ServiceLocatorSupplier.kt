/*
 * On each call, resolves one dependency from the KoinApp container, with kind choosing the type.
 * Kind 0 gives SolverRepository, kind 1 gives ContentLocalDataSource and any other value gives
 * ScanLocalDataSource. All three lookups use LazyMode.DEFAULT, and the view model argument is not
 * kept.
 */
package app.solver2

import app.repository.SolverRepository
import app.data.query.ContentLocalDataSource
import app.data.query.ScanLocalDataSource

import pc.InstanceDefinition
import k4.KoinApp
import rc.LazyMode

class ServiceLocatorSupplier(
	@Suppress("UNUSED_PARAMETER") viewModel: HomeUiState,
	private val kind: Int
) : () -> Any? {
    
	override fun invoke(): Any? {
		when (kind) {
			0-> {
				val koin = KoinApp.koin()
				val mode = LazyMode.DEFAULT
				return koin.container.resolve(InstanceDefinition("", SolverRepository::class, mode))
			}
			1 -> {
				val koin2 = KoinApp.koin()
				val mode = LazyMode.DEFAULT
				return koin2.container.resolve(InstanceDefinition("", ContentLocalDataSource::class, mode))
			}
			else -> {
				val koin3 = KoinApp.koin()
				val mode = LazyMode.DEFAULT
				return koin3.container.resolve(InstanceDefinition("", ScanLocalDataSource::class, mode))
			}
		}
	}
}
