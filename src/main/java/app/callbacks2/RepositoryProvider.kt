package app.callbacks2

import app.repository.EventRepository

class RepositoryProvider(private val arity: Int) : Function0<Any?> {
    /**
     * Returns the EventRepository looked up by its class. Callers cast the result.
     */
    override fun invoke(): Any? = k4.a_2.a().a.J(
        pc.d_2("", EventRepository::class, rc.b_2.c)
    )
}
