package app.ads

import com.google.gson.reflect.TypeToken

/** The type of the "suggest_content" remote value: a JSON array of suggested question texts. */
class SuggestContentListType : TypeToken<List<String>>()
