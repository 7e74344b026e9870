package app.storage

import com.google.gson.reflect.TypeToken
import com.jalbevan.giaibai.model.CategoryType
import com.jalbevan.giaibai.model.DocumentContent
import com.jalbevan.giaibai.model.DocumentSection

// The element types of the list columns that the DAOs store as JSON text.

class SuggestListType : TypeToken<ArrayList<DocumentSection>>()

class ContentListType : TypeToken<ArrayList<DocumentContent>>()

class DocumentTypeListType : TypeToken<List<CategoryType>>()
