package app.storage;

import com.google.gson.Gson;
import com.jalbevan.giaibai.model.Document;
import com.jalbevan.giaibai.model.DocumentModel;

/**
 * Reads the JSON text that the DAOs store in the document columns (written with Gson).
 */
public final class DocumentParser {
    public static Document parseDocument(String json) {
        return new Gson().fromJson(json, Document.class);
    }

    public static DocumentModel parseDocumentModel(String json) {
        return new Gson().fromJson(json, DocumentModel.class);
    }
}
