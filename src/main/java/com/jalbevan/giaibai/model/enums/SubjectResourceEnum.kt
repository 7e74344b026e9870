/*
 * Picks a subject icon from free text by matching Vietnamese short names as substrings in
 * declaration order, so the order of the constants decides which one wins when several names
 * occur. Lowercasing uses the device's default locale.
 */
package com.jalbevan.giaibai.model.enums

import com.jalbevan.giaibai.R

import java.util.Locale

enum class SubjectResourceEnum(val shortName: String, val icon: Int) {
    MATH("toán", R.drawable.ic_math) ,
    CHEMISTRY("hóa", R.drawable.ic_chem) ,
    /**
     * Both placements of the accent in the chemistry name map to the same icon, so either spelling
     * in the text matches.
     */
    CHEMISTRY2("hoá", R.drawable.ic_chem) ,
    /**
     * Before physics: "Địa lý" also holds physics' short name.
     */
    GEOGRAPHY("địa", R.drawable.ic_geo) ,
    PHYSICAL("lý", R.drawable.ic_vl),
    ENGLISH("anh", R.drawable.ic_english) ,
    LITERATURE("văn", R.drawable.ic_lit) ,
    BIOLOGICAL("sinh", R.drawable.ic_eco) ,
    HISTORY("sử", R.drawable.ic_history) ,
    /**
     * A multi-word short name matches only when the whole phrase, including its space, appears in
     * the text.
     */
    TECHNOLOGICAL("công nghệ", R.drawable.ic_tech) ,
    CIVIC_EDUCATION("công dân", R.drawable.ic_civil_edu) ,
    IT("tin", R.drawable.ic_it) ,
    ETHICS("đạo đức", R.drawable.ic_ethics) ,
    SCIENCE("khoa học", R.drawable.ic_science) ,
    ARTS("mĩ thuật", R.drawable.ic_art) ,
    MUSIC("âm nhạc", R.drawable.ic_music) ,
    SKILL("kĩ thuật", R.drawable.ic_eng) ,
    NATURE("tự nhiên",  R.drawable.ic_science),
    DEFAULT("",0);

    companion object {
        // First subject whose short name occurs in the lowercased text, else DEFAULT
        fun fromText(type: String?): SubjectResourceEnum = values().firstOrNull {
            // For example, "Toán 9" lowercases to "toán 9" and matches MATH; a null text makes
            // every check false, so the result is DEFAULT.
            type?.lowercase(Locale.getDefault())?.contains(it.shortName) ?: false
        } ?: DEFAULT
    }

}
