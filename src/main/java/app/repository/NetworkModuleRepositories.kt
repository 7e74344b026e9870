package app.repository

import api.ApiService

// The repositories that app/network2/NetworkModule.kt declares in its Koin modules; no screen uses
// them, so each only holds the API it is made with.
class AccountRepository(val api: ApiService)
class BookRepository(val api: ApiService)
class CategoryRepository(val api: ApiService)
class ExerciseRepository(val api: ApiService)
class HistoryRepository(val api: ApiService)
class LessonRepository(val api: ApiService)
class NotificationRepository(val api: ApiService)
class QuestionRepository(val api: ApiService)
class SubjectRepository(val api: ApiService)
