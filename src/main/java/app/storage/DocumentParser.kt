/*
 * Decodes a JSON string into a Document or a DocumentModel, creating a new Gson on each call.
 */
package app.storage

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalbevan.giaibai.model.Document
import com.jalbevan.giaibai.model.DocumentModel

fun String.parseDocument(): Document =
    Gson().fromJson(this, object : TypeToken<Document>() {}.type)

fun String.parseDocumentModel(): DocumentModel =
    Gson().fromJson(this, object : TypeToken<DocumentModel>() {}.type)
