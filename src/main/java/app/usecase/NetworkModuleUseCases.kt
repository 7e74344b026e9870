package app.usecase

import api.ApiService

// The use cases that app/network2/NetworkModule.kt declares in its Koin modules; no screen uses
// them, so each only holds the API it is made with.
class BookmarkUseCase(val api: ApiService)
class CommentUseCase(val api: ApiService)
class ExerciseUseCase(val api: ApiService)
class LessonUseCase(val api: ApiService)
class LoginUseCase(val api: ApiService)
class ProfileUseCase(val api: ApiService)
class SearchUseCase(val api: ApiService)
class SubjectUseCase(val api: ApiService)
class UploadUseCase(val api: ApiService)
