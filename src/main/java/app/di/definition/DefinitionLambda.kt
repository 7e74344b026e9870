package app.di.definition

import nc.b_2
import app.koin.a_2

class DefinitionLambda(
    val name: String,
    val isSingleton: Boolean,
    val isCreatedAtStart: Boolean,
    val configurer: a_2.() -> Unit
) : (b_2) -> a_2 {
    /**
     * Each call builds a new instance.
     */
    override fun invoke(koinContext: b_2): a_2 {
        val moduleDefinition = a_2(
            name,
            isSingleton,
            isCreatedAtStart,
            koinContext
        )
        // Configurer runs after construction, so it sees all four constructor values.
        moduleDefinition.configurer()
        return moduleDefinition
    }
}
