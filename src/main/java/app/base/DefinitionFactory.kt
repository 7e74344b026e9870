/*
 * Builds container-managed objects on demand. Each factory keeps a module and a fixed index, and
 * invoke maps that index to one constructor or builder call whose arguments are looked up in the
 * module's container by class and qualifier. The branches form a chain through those lookups: the
 * API interfaces come from the "Default" Retrofit, and the repositories and wrappers combine those
 * interfaces with the preference stores. The local data sources and the data-package repositories
 * build on the single DaoManager database.
 */
package app.base

import android.content.Context
import androidx.room.Room
import api.ApiService
import api.ContentApi
import api.EventApi
import api.OutBookApi
import api.PaymentApi
import api.PostApi
import api.PromotionApi
import api.RankingApi
import api.UserApi
import app.data.query.ContentLocalDataSource
import app.data.query.ScanLocalDataSource
import app.network2.createOkHttpClient
import app.network2.createRetrofit
import app.repository.ContentRepository
import app.repository.EventRepository
import app.repository.OutBookApiWrapper
import app.repository.PaymentRepository
import app.repository.PostApiWrapper
import app.repository.PromotionApiWrapper
import app.repository.RankingApiWrapper
import app.repository.UserRepository
import app.storage.GamePrefs
import app.storage.UserPrefs
import app.koin.ModuleDefinition
import repository.DataRepository
import com.google.gson.Gson
import com.jalbevan.giaibai.data.local.DaoManager
import kotlin.jvm.internal.Lambda
import pc.InstanceDefinition
import rc.ActionEvent
import rc.LazyMode
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

// Builds the dependency selected by caseIndex, resolving what it needs from the module's container.
class DefinitionFactory(
    val module: ModuleDefinition,
    val caseIndex: Int
) : Lambda<Any>(1), Function1<ActionEvent, Any> {

    /**
     * Every branch pulls its dependencies from the module's container, and every lookup uses
     * LazyMode.NONE. An index with no matching case falls to the final branch and yields the
     * Retrofit built with the "LogBasic" OkHttpClient.
     */
    override fun invoke(interopActionEvent: ActionEvent): Any {
        val m = LazyMode.NONE
        // Read once per call, so every lookup in the chosen branch goes through the same
        // container.
        val container = module.koinContext.container
        // caseIndex never changes after construction, so a given factory always takes the same
        // branch. Index 26 has no case, so it reaches else just like any other unmatched index,
        // negative ones included.
        return when (caseIndex) {
            // Both preference stores need only a Context.
            0 -> UserPrefs(container.resolve(InstanceDefinition("", Context::class, m)) as Context)
            1 -> GamePrefs(container.resolve(InstanceDefinition("", Context::class, m)) as Context)
            // Both local data sources take the same pair, the shared DaoManager and GamePrefs.
            2 -> ScanLocalDataSource(
                container.resolve(InstanceDefinition("", DaoManager::class, m)) as DaoManager,
                container.resolve(InstanceDefinition("", GamePrefs::class, m)) as GamePrefs
            )

            3 -> ContentLocalDataSource(
                container.resolve(InstanceDefinition("", DaoManager::class, m)) as DaoManager,
                container.resolve(InstanceDefinition("", GamePrefs::class, m)) as GamePrefs
            )

            4 -> {
                // The Context is resolved even when the database already exists, so this branch
                // needs a Context registration every time it runs.
                val context = container.resolve(InstanceDefinition("", Context::class, m)) as Context
                // Single database instance, created once under the DaoManager lock
                DaoManager.instance ?: synchronized(DaoManager.lock) {
                    // The second null check inside the lock stops a thread that waited on the lock
                    // from building another database after the first thread has set instance.
                    // fallbackToDestructiveMigration makes Room drop and recreate the tables when
                    // no migration covers a schema version change, so stored rows are lost on such
                    // an upgrade.
                    DaoManager.instance ?: Room.databaseBuilder(
                        context,
                        DaoManager::class.java,
                        "NZ2lhaWlJhaQ=n="
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                        .also { DaoManager.instance = it }
                }
            }

            // Indices 5 through 13 each turn the "Default" Retrofit into one API interface through
            // Retrofit.create, which returns a generated implementation. These branches differ
            // only in the interface class.
            5 -> (container.resolve(InstanceDefinition("Default", Retrofit::class, m)) as Retrofit)
                .create(ApiService::class.java)

            6 -> (container.resolve(InstanceDefinition("Default", Retrofit::class, m)) as Retrofit)
                .create(PostApi::class.java)

            7 -> (container.resolve(InstanceDefinition("Default", Retrofit::class, m)) as Retrofit)
                .create(UserApi::class.java)

            8 -> (container.resolve(InstanceDefinition("Default", Retrofit::class, m)) as Retrofit)
                .create(RankingApi::class.java)

            9 -> (container.resolve(InstanceDefinition("Default", Retrofit::class, m)) as Retrofit)
                .create(PaymentApi::class.java)

            10 -> (container.resolve(InstanceDefinition("Default", Retrofit::class, m)) as Retrofit)
                .create(EventApi::class.java)

            11 -> (container.resolve(InstanceDefinition("Default", Retrofit::class, m)) as Retrofit)
                .create(PromotionApi::class.java)

            12 -> (container.resolve(InstanceDefinition("Default", Retrofit::class, m)) as Retrofit)
                .create(ContentApi::class.java)

            13 -> (container.resolve(InstanceDefinition("Default", Retrofit::class, m)) as Retrofit)
                .create(OutBookApi::class.java)

            // This is the widest branch, with six lookups: the ApiService from index 5, the
            // database, both local data sources and both preference stores.
            14 -> DataRepository(
                container.resolve(InstanceDefinition("", ApiService::class, m)) as ApiService,
                container.resolve(InstanceDefinition("", DaoManager::class, m)) as DaoManager,
                container.resolve(InstanceDefinition("", ScanLocalDataSource::class, m)) as ScanLocalDataSource,
                container.resolve(InstanceDefinition("", ContentLocalDataSource::class, m)) as ContentLocalDataSource,
                container.resolve(InstanceDefinition("", GamePrefs::class, m)) as GamePrefs,
                container.resolve(InstanceDefinition("", UserPrefs::class, m)) as UserPrefs
            )

            // Pairs the PostApi built by index 6 with the shared database.
            15 -> PostApiWrapper(
                container.resolve(InstanceDefinition("", PostApi::class, m)) as PostApi,
                container.resolve(InstanceDefinition("", DaoManager::class, m)) as DaoManager
            )

            // Needs a ContentRepository, which is the class that index 21 builds from ContentApi
            // and UserPrefs.
            16 -> UserRepository(
                container.resolve(InstanceDefinition("", UserApi::class, m)) as UserApi,
                container.resolve(InstanceDefinition("", EventApi::class, m)) as EventApi,
                container.resolve(InstanceDefinition("", ContentRepository::class, m)) as ContentRepository,
                container.resolve(InstanceDefinition("", UserPrefs::class, m)) as UserPrefs
            )

            17 -> RankingApiWrapper(
                container.resolve(InstanceDefinition("", RankingApi::class, m)) as RankingApi,
                container.resolve(InstanceDefinition("", UserPrefs::class, m)) as UserPrefs
            )

            18 -> PaymentRepository(
                container.resolve(InstanceDefinition("", PaymentApi::class, m)) as PaymentApi,
                container.resolve(InstanceDefinition("", UserPrefs::class, m)) as UserPrefs
            )

            19 -> EventRepository(
                container.resolve(InstanceDefinition("", EventApi::class, m)) as EventApi,
                container.resolve(InstanceDefinition("", UserPrefs::class, m)) as UserPrefs
            )

            // Resolving this pulls in a chain: UserRepository (index 16), which needs
            // ContentRepository (index 21), which needs ContentApi from the "Default" Retrofit.
            20 -> PromotionApiWrapper(
                container.resolve(InstanceDefinition("", UserRepository::class, m)) as UserRepository,
                container.resolve(InstanceDefinition("", PromotionApi::class, m)) as PromotionApi,
                container.resolve(InstanceDefinition("", UserPrefs::class, m)) as UserPrefs
            )

            21 -> ContentRepository(
                container.resolve(InstanceDefinition("", ContentApi::class, m)) as ContentApi,
                container.resolve(InstanceDefinition("", UserPrefs::class, m)) as UserPrefs
            )

            // The only wrapper here that takes a single dependency and no preference store.
            22 -> OutBookApiWrapper(
                container.resolve(InstanceDefinition("", OutBookApi::class, m)) as OutBookApi
            )

            // Returns an OkHttpClient built from the Context and UserPrefs by createOkHttpClient.
            23 -> {
                val context = container.resolve(InstanceDefinition("", Context::class, m)) as Context
                val userPrefs = container.resolve(InstanceDefinition("", UserPrefs::class, m)) as UserPrefs
                val level = HttpLoggingInterceptor.Level.NONE
                createOkHttpClient(context, userPrefs)
            }

            // Differs from the final branch only in the OkHttpClient qualifier. This one uses "Default",
            // the other uses "LogBasic".
            24 -> createRetrofit(
                container.resolve(InstanceDefinition("", Context::class, m)) as Context,
                container.resolve(InstanceDefinition("Default", Gson::class, m)) as Gson,
                container.resolve(InstanceDefinition("Default", OkHttpClient::class, m)) as OkHttpClient
            )

            // Runs the same steps as index 23 and returns an OkHttpClient from the same
            // createOkHttpClient(context, userPrefs) call.
            25 -> {
                val context = container.resolve(InstanceDefinition("", Context::class, m)) as Context
                val userPrefs = container.resolve(InstanceDefinition("", UserPrefs::class, m)) as UserPrefs
                val level = HttpLoggingInterceptor.Level.NONE
                createOkHttpClient(context, userPrefs)
            }

            // Both data-package repositories take only the DaoManager. AppModule registers them
            // with these two indices.
            27 -> data.ScanItemsRepository(container.resolve(InstanceDefinition("", DaoManager::class, m)) as DaoManager)
            28 -> data.LocalScanRepository(container.resolve(InstanceDefinition("", DaoManager::class, m)) as DaoManager)

            else -> createRetrofit(
                container.resolve(InstanceDefinition("", Context::class, m)) as Context,
                container.resolve(InstanceDefinition("Default", Gson::class, m)) as Gson,
                container.resolve(InstanceDefinition("LogBasic", OkHttpClient::class, m)) as OkHttpClient
            )
        }
    }
}
