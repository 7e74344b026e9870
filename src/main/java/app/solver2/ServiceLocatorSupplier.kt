package app.solver2

import app.repository.SolverRepository
import app.data.query.ContentLocalDataSource
import app.data.query.ScanLocalDataSource

import app.definition.InstanceDefinition
import app.di.KoinApp
import app.modes.LazyMode

class ServiceLocatorSupplier(
	@Suppress("UNUSED_PARAMETER") viewModel: HomeUiState,
	private val kind: Int
) : () -> Any? {
    
	override fun invoke(): Any? {
		// Each call resolves again from the current Koin app. Every kind above 1 gives
		// ScanLocalDataSource.
		when (kind) {
			0-> {
				val koin = KoinApp.current()
				val mode = LazyMode.DEFAULT
				return koin.registry.resolve(InstanceDefinition("", SolverRepository::class, mode))
			}
			1 -> {
				val koin2 = KoinApp.current()
				val mode = LazyMode.DEFAULT
				return koin2.registry.resolve(InstanceDefinition("", ContentLocalDataSource::class, mode))
			}
			else -> {
				val koin3 = KoinApp.current()
				val mode = LazyMode.DEFAULT
				return koin3.registry.resolve(InstanceDefinition("", ScanLocalDataSource::class, mode))
			}
		}
	}
}
