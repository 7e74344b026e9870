/*
 * Declares the Koin graph: one Gson, two OkHttp clients and two Retrofit instances, told apart by
 * the "Default" and "LogBasic" qualifiers, plus singleton repositories and use cases, each built
 * from one injected dependency. Only the Default client carries AuthInterceptor. The LogBasic
 * client has no interceptors, so requests through it get no added headers and their bodies are not
 * unwrapped. Both Retrofit instances share the Default Gson and the base URL from resources.
 */
package app.network2

import android.content.Context
import com.jalbevan.giaibai.R
import app.repository.AccountRepository
import app.repository.BookRepository
import app.repository.CategoryRepository
import app.repository.ExerciseRepository
import app.repository.HistoryRepository
import app.repository.LessonRepository
import app.repository.NotificationRepository
import app.repository.QuestionRepository
import app.repository.SubjectRepository
import app.storage.UserPrefs
import app.usecase.BookmarkUseCase
import app.usecase.CommentUseCase
import app.usecase.ExerciseUseCase
import app.usecase.LessonUseCase
import app.usecase.LoginUseCase
import app.usecase.ProfileUseCase
import app.usecase.SearchUseCase
import app.usecase.SubjectUseCase
import app.usecase.UploadUseCase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Modifier
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val networkModule = module {
    // Final, transient and static fields are skipped in both directions, so Kotlin val properties
    // are neither written nor filled, and null fields are written out explicitly.
    single(named("Default")) {
        GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
            .serializeNulls()
            .create()
    }

    // The same qualifier can name the Gson, the client and the Retrofit because Koin keys each
    // definition by type and qualifier.
    single(named("Default")) {
        // get() resolves the unqualified UserPrefs that AuthInterceptor reads the login state and
        // token from.
        createOkHttpClient(androidContext(), get())
    }
    single(named("Default")) {
        createRetrofit(androidContext(), get(named("Default")), get(named("Default")))
    }
    single(named("LogBasic")) {
        OkHttpClient.Builder()
            .callTimeout(5, TimeUnit.MINUTES)
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .build()
    }
    single(named("LogBasic")) {
        createRetrofit(androidContext(), get(named("Default")), get(named("LogBasic")))
    }
}

val repositoryModule = module {
    single { QuestionRepository(get()) }
    single { ExerciseRepository(get()) }
    single { SubjectRepository(get()) }
    single { LessonRepository(get()) }
    single { CategoryRepository(get()) }
    single { AccountRepository(get()) }
    single { HistoryRepository(get()) }
    single { BookRepository(get()) }
    single { NotificationRepository(get()) }
}

val useCaseModule = module {
    single { SubjectUseCase(get()) }
    single { LessonUseCase(get()) }
    single { UploadUseCase(get()) }
    single { ProfileUseCase(get()) }
    single { ExerciseUseCase(get()) }
    single { BookmarkUseCase(get()) }
    single { LoginUseCase(get()) }
    single { CommentUseCase(get()) }
    single { SearchUseCase(get()) }
}

/**
 * Interceptors run in the order they are added, so the logging interceptor sees each request before
 * AuthInterceptor adds its headers. Each call may take up to five minutes.
 */
fun createOkHttpClient(context: Context, prefs: UserPrefs): OkHttpClient =
    OkHttpClient.Builder()
        .callTimeout(5, TimeUnit.MINUTES)
        .connectTimeout(5, TimeUnit.MINUTES)
        .readTimeout(5, TimeUnit.MINUTES)
        .addInterceptor(HttpLoggingInterceptor())
        .addInterceptor(AuthInterceptor(context, prefs))
        .build()

/**
 * Retrofit requires the resource base URL to end with a slash. The RxJava3 adapter lets service
 * methods return Rx types, and on the Default client Gson converts bodies after AuthInterceptor
 * has unwrapped them.
 */
fun createRetrofit(context: Context, gson: Gson, client: OkHttpClient): Retrofit =
    Retrofit.Builder()
        .baseUrl(context.getString(R.string.base_url))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
