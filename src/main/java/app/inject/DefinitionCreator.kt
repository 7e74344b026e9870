/*
 * Builds an instance by calling the holder's definition creator with the parameters cast to
 * ActionEvent. Any Throwable, including a failed cast, becomes a ConfigException with 0 as its
 * second argument. Its message holds the definition, the cause's message and the stack frames up
 * to the first sun.reflect frame.
 */
package app.inject

import app.dispatch2.ConfigException
import definition.DefinitionHolder
import event.ActionEvent
import provider.ParametersProvider

object DefinitionCreator {
    @JvmStatic
    @Throws(ConfigException::class)
    fun createInstance(holder: DefinitionHolder, parameters: ParametersProvider): Any {
        return try {
            holder.definition().creator.invoke(parameters.invoke() as ActionEvent) as Any
        } catch (t: Throwable) {

            val trace = t.stackTrace
                .takeWhile { !it.className.contains("sun.reflect") }
                .joinToString(prefix = "\n\t\t", separator = "\n\t\t")

            throw ConfigException("Can't create definition for '${holder.definition()}' due to error :\n\t\t${t.message}$trace", 0)
        }
    }
}
