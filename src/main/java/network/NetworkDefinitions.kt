/*
 * Fills a module's definition list with TypeDescriptors, each pairing a qualifier name, a type,
 * Kind.Single and a factory. apiModule adds the Gson, two qualified OkHttpClient and Retrofit
 * pairs and nine API types. repositoryModule adds the nine repositories. Only the Gson factory is
 * written inline; every other factory is a DefinitionFactory that shares the module.
 */
package network

import api.ApiService
import api.ContentApi
import api.EventApi
import api.OutBookApi
import api.PaymentApi
import api.PostApi
import api.PromotionApi
import api.RankingApi
import api.UserApi
import app.base.DefinitionFactory
import app.koin.ModuleDefinition
import app.repository.ContentRepository
import app.repository.EventRepository
import app.repository.OutBookApiWrapper
import app.repository.PaymentRepository
import app.repository.PostApiWrapper
import app.repository.PromotionApiWrapper
import app.repository.RankingApiWrapper
import app.repository.UserRepository
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Modifier
import okhttp3.OkHttpClient
import rc.ActionEvent
import repository.DataRepository
import retrofit2.Retrofit
import schema.Kind
import schema.TypeDescriptor

// The backend's modules: HTTP clients and Retrofit APIs, the repositories over them, and the view
// models (none is looked up in the container). Each index is DefinitionFactory's case for the type.
object NetworkDefinitions {
    /**
     * "Default" and "LogBasic" tell apart the two OkHttpClient and two Retrofit definitions of the
     * same type, so a lookup needs the name, while each API type has one definition under the
     * empty name. excludeFieldsWithModifiers replaces Gson's default exclusions, so TRANSIENT and
     * STATIC are listed to keep them excluded. The Gson lambda ignores its ActionEvent argument.
     * API indices run 5 to 13 and the client indices 23 to 26.
     */
    val apiModule: (ModuleDefinition) -> Unit = { module ->
        val kind = Kind.Single
        val definitions = module.definitions
        // Kotlin val properties (final fields) are neither written nor read; nulls are written.
        definitions.add(TypeDescriptor("Default", Gson::class, kind, { _: ActionEvent ->
            GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).serializeNulls().create()
        }))
        definitions.add(TypeDescriptor("Default", OkHttpClient::class, kind, DefinitionFactory(module, 23)))
        definitions.add(TypeDescriptor("Default", Retrofit::class, kind, DefinitionFactory(module, 24)))
        definitions.add(TypeDescriptor("LogBasic", OkHttpClient::class, kind, DefinitionFactory(module, 25)))
        definitions.add(TypeDescriptor("LogBasic", Retrofit::class, kind, DefinitionFactory(module, 26)))
        definitions.add(TypeDescriptor("", ApiService::class, kind, DefinitionFactory(module, 5)))
        definitions.add(TypeDescriptor("", PostApi::class, kind, DefinitionFactory(module, 6)))
        definitions.add(TypeDescriptor("", UserApi::class, kind, DefinitionFactory(module, 7)))
        definitions.add(TypeDescriptor("", RankingApi::class, kind, DefinitionFactory(module, 8)))
        definitions.add(TypeDescriptor("", PaymentApi::class, kind, DefinitionFactory(module, 9)))
        definitions.add(TypeDescriptor("", EventApi::class, kind, DefinitionFactory(module, 10)))
        definitions.add(TypeDescriptor("", PromotionApi::class, kind, DefinitionFactory(module, 11)))
        definitions.add(TypeDescriptor("", ContentApi::class, kind, DefinitionFactory(module, 12)))
        definitions.add(TypeDescriptor("", OutBookApi::class, kind, DefinitionFactory(module, 13)))
    }

    /**
     * Nine repository types are added, each once under the empty name, with DefinitionFactory
     * indices 14 to 22 following the API range.
     */
    val repositoryModule: (ModuleDefinition) -> Unit = { module ->
        val kind = Kind.Single
        val definitions = module.definitions
        definitions.add(TypeDescriptor("", DataRepository::class, kind, DefinitionFactory(module, 14)))
        definitions.add(TypeDescriptor("", PostApiWrapper::class, kind, DefinitionFactory(module, 15)))
        definitions.add(TypeDescriptor("", UserRepository::class, kind, DefinitionFactory(module, 16)))
        definitions.add(TypeDescriptor("", RankingApiWrapper::class, kind, DefinitionFactory(module, 17)))
        definitions.add(TypeDescriptor("", PaymentRepository::class, kind, DefinitionFactory(module, 18)))
        definitions.add(TypeDescriptor("", EventRepository::class, kind, DefinitionFactory(module, 19)))
        definitions.add(TypeDescriptor("", PromotionApiWrapper::class, kind, DefinitionFactory(module, 20)))
        definitions.add(TypeDescriptor("", ContentRepository::class, kind, DefinitionFactory(module, 21)))
        definitions.add(TypeDescriptor("", OutBookApiWrapper::class, kind, DefinitionFactory(module, 22)))
    }

    /**
     * Invoking this adds nothing to the module, but it still fits anywhere a module builder is
     * expected.
     */
    val viewModelModule: (ModuleDefinition) -> Unit = { }
}
