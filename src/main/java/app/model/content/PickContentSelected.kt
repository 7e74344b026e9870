/*
 * Carries a content pick: the tab kind, optional question and theory lists, and a map of what was
 * selected. Equality and hashing cover all four fields. selectedQuestions and answers both read
 * the same map as selectedContent.
 */
package app.model.content

import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.enums.TabContentType
import java.util.ArrayList
import java.util.HashMap

class PickContentSelected(val tab: TabContentType, val quests: ArrayList<ContentModel>?, val theories: ArrayList<ContentModel>?, var selectedContent: HashMap<*,*>){

  override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is PickContentSelected) return false
        if(this.tab != other.tab) return false
        if(this.quests != other.quests) return false
        if(this.theories != other.theories) return false
        if(this.selectedContent != other.selectedContent) return false
        return true
    }

    /**
     * Null lists add 0. Because selectedContent is a var, replacing it changes the hash, so an
     * instance kept in a hash set or as a map key must not have its selection swapped.
     */
    override fun hashCode(): Int {
        var result = tab.hashCode()
        result = 31 * result + (quests?.hashCode() ?: 0)
        result = 31 * result + (theories?.hashCode() ?: 0)
        result = 31 * result + selectedContent.hashCode()
        return result
    }

    override fun toString(): String {
        return "PickContentSelected(tab=$tab, quests=$quests, theories=$theories, selectedContent=$selectedContent)"
    }

    /** The picked questions (the selection under the name the pick sheet uses). */
    var selectedQuestions: HashMap<*, *>
        get() = selectedContent
        set(value) { selectedContent = value }

    val answers: HashMap<*, *> get() = selectedContent
}
