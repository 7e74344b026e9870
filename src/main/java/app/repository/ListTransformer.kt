/*
 * Turns lists received from the API into the form the screens use, with the kind fixed at
 * construction picking one of thirteen branches in invoke. Most branches either fill each item's
 * header from its dates through DateUtils, or reorder a list with one or more SortComparator
 * passes. Kinds 8, 9 and 11 wrap their result in a Single, so they suit a flatMap rather than a
 * map. Kind 11 builds a nested tree of documents, sections, grouped theory items and exercises,
 * then stamps each node's depth. The companion object holds one shared instance per kind, and the
 * repositories also construct instances directly.
 */
package app.repository

import app.multilevel.ExpandableItem
import app.sort.SortComparator
import app.ui.DateUtils
import com.jalbevan.giaibai.model.ActivityHistoryModel
import com.jalbevan.giaibai.model.DocumentContent
import com.jalbevan.giaibai.model.DocumentModel
import com.jalbevan.giaibai.model.DocumentSection
import com.jalbevan.giaibai.model.MergeSuggestData
import com.jalbevan.giaibai.model.NotificationUserModel
import com.jalbevan.giaibai.model.RankModel
import com.jalbevan.giaibai.model.SuggestModel
import com.jalbevan.giaibai.model.enums.ContentTypeEnum
import io.reactivex.rxjava3.core.Single

/**
 * Each branch casts the input without checking its element type, so input of the wrong shape fails
 * with ClassCastException when the cast or a later element access meets it.
 */
class ListTransformer(private val kind: Int) : (Any?) -> Any? {
    /**
     * Kinds 0, 2 to 6, 10, 11 and the else branch change the given items or list in place and
     * return that same object, so the caller's list changes too. Kinds 1, 7 and 8 build new lists
     * and leave the input as it was.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val items = value as List<NotificationUserModel>
                for (item in items) {
                    // Each notification's header is overwritten with its creationTime formatted by
                    // DateUtils.
                    item.header = DateUtils.formatDate(item.creationTime)
                }
                items
            }
            1 -> {
                val items = value as List<Any?>
                // sortedWith is stable and returns a new list, so the input may be read-only.
                items.sortedWith(SortComparator(7))
            }
            2 -> {
                val items = value as List<RankModel>
                for (item in items) {
                    // Kinds 3 and 4 run this same loop, so all three kinds give the same headers.
                    item.header = DateUtils.timeAgoPast(item.lastUpdateTime, item.currentTime)
                }
                items
            }
            3 -> {
                val items = value as List<RankModel>
                for (item in items) {
                    item.header = DateUtils.timeAgoPast(item.lastUpdateTime, item.currentTime)
                }
                items
            }
            4 -> {
                val items = value as List<RankModel>
                for (item in items) {
                    item.header = DateUtils.timeAgoPast(item.lastUpdateTime, item.currentTime)
                }
                items
            }
            5 -> {
                // The input must really be an ArrayList, because it is sorted in place; the size
                // check skips lists of zero or one element, which need no sorting.
                val items = value as ArrayList<Any?>
                if (items.size > 1) {
                    items.sortWith(SortComparator(9))
                }
                items
            }
            6 -> {
                val items = value as ArrayList<Any?>
                if (items.size > 1) {
                    // sortWith is stable, so after the three passes comparator 12 decides the
                    // order, with ties broken by 11 and then by 10.
                    items.sortWith(SortComparator(10))
                }
                if (items.size > 1) {
                    items.sortWith(SortComparator(11))
                }
                if (items.size > 1) {
                    items.sortWith(SortComparator(12))
                }
                items
            }
            7 -> {
                val items = value as List<Any?>
                // Copies into a new ArrayList, the type that kinds 5, 6, 9, 10 and 11 cast to;
                // changing the copy leaves the input alone.
                ArrayList(items)
            }
            8 -> {
                val items = value as List<SuggestModel>
                val sorted = items.sortedWith(SortComparator(13))
                // Kind 9 below wraps its list unsorted, using the one-argument constructor.
                Single.just(MergeSuggestData(sorted, true))
            }
            9 -> {
                val items = value as ArrayList<SuggestModel>
                Single.just(MergeSuggestData(items))
            }
            10 -> {
                val items = value as ArrayList<Any?>
                if (items.size > 1) {
                    // Because the sorts are stable, comparator 16 becomes the main order and 15
                    // breaks its ties.
                    items.sortWith(SortComparator(15))
                }
                if (items.size > 1) {
                    items.sortWith(SortComparator(16))
                }
                items
            }
            11 -> {
                // Both the documents list and each document's contents and sections are changed in
                // place while the tree is built.
                val items = value as ArrayList<DocumentModel>
                val merged = ArrayList<ExpandableItem>()
                if (items.size > 1) {
                    // The documents are sorted first, so their order is the order they keep in
                    // merged.
                    items.sortWith(SortComparator(17))
                }
                for (document in items) {
                    // These collections are made anew for each document, so sections and groups of
                    // different documents never mix.
                    val rootSections = ArrayList<DocumentSection>()
                    val sectionsById = HashMap<Int, DocumentSection>()
                    val groupsBySectionId = HashMap<Int, DocumentContent>()
                    if (document.sections != null) {
                        for (section in document.sections) {
                            // If two sections share an id, the later one replaces the earlier one
                            // in the map.
                            sectionsById[section.id] = section
                        }
                    }
                    if (document.contents != null && document.contents!!.size > 1) {
                        // The two stable sorts fix the order in which theory and exercise items
                        // are later added as children.
                        document.contents!!.sortWith(SortComparator(18))
                    }
                    if (document.contents != null && document.contents!!.size > 1) {
                        document.contents!!.sortWith(SortComparator(19))
                    }
                    // Theory contents of a section are gathered under one group item
                    if (document.contents != null) {
                        val theoretics = ArrayList<DocumentContent>()
                        for (content in document.contents) {
                            if (content.contentType === ContentTypeEnum.THEORETICS) {
                                theoretics.add(content)
                            }
                        }
                        // Groups are keyed by sectionId: the first theory item of a section
                        // creates the group, and later ones join it. For example, three theory
                        // items in section 5 become one group with three children.
                        for (content in theoretics) {
                            content.documentName = document.name
                            content.documentID = document.id
                            if (groupsBySectionId.containsKey(content.sectionId)) {
                                val group = groupsBySectionId[content.sectionId]
                                if (group?.children != null) {
                                    group.children.add(content)
                                }
                            } else {
                                val group = DocumentContent()
                                group.contentType = ContentTypeEnum.THEORETICS
                                // The group name depends only on whether the document name
                                // contains "văn", ignoring case.
                                group.name = (
                                    if (document.name.contains("văn", true)) {
                                        "Văn mẫu"
                                    } else {
                                        "Lý thuyết"
                                    }
                                )
                                group.isGroup = true
                                group.addChildren(ArrayList())
                                group.children.add(content)
                                groupsBySectionId[content.sectionId] = group
                            }
                        }
                    }
                    // Exercises go straight into their section, which follows the highest page seen
                    if (document.contents != null) {
                        val exercises = ArrayList<DocumentContent>()
                        for (content in document.contents) {
                            if (content.contentType === ContentTypeEnum.EXERCISE) {
                                exercises.add(content)
                            }
                        }
                        for (exercise in exercises) {
                            exercise.documentName = document.name
                            exercise.documentID = document.id
                            // An exercise whose sectionId is not among the document's sections is
                            // not placed in the tree, although its document name and id are still
                            // set.
                            if (sectionsById.containsKey(exercise.sectionId)) {
                                var section = sectionsById[exercise.sectionId]
                                if (section == null) {
                                    section = DocumentSection()
                                }
                                if (section.children == null) {
                                    section.addChildren(ArrayList())
                                }
                                // Both page bounds move to the highest page seen. With exercise
                                // pages 3, 5 and 4 in that order, the bounds go to 3/3, then to
                                // 5/5, and stay at 5 when page 4 comes.
                                if (exercise.pageNumber > section.endPage) {
                                    section.endPage = exercise.pageNumber
                                    section.startPage = section.endPage
                                }
                                section.children.add(exercise)
                            }
                        }
                    }
                    // Nested sections are attached to their parent; only top-level ones stay as roots
                    for (section in sectionsById.values) {
                        if (section.hasChildren()) {
                            for (child in section.children) {
                                // startPage is then lowered to the smallest positive content page.
                                // In the 3, 5, 4 example, page 3 passes the <= 5 test and
                                // startPage becomes 3.
                                if (child is DocumentContent && child.pageNumber > 0 && child.pageNumber <= section.startPage) {
                                    section.startPage = child.pageNumber
                                }
                            }
                            // The theory group goes first among the children, but only when
                            // hasChildren() is true for the section at this point.
                            if (groupsBySectionId.containsKey(section.id)) {
                                section.children.add(0, groupsBySectionId[section.id])
                            }
                        }
                        // A parentId of null or 0 marks a root. A parentId missing from the map
                        // skips both branches, so that section is neither attached nor kept as a
                        // root.
                        if (section.parentId != null && section.parentId != 0) {
                            if (sectionsById.containsKey(section.parentId)) {
                                val parent = sectionsById[section.parentId]!!
                                if (parent.children == null) {
                                    parent.addChildren(ArrayList())
                                }
                                parent.children.add(section)
                                // The parent's range widens to cover the child: endPage takes the
                                // higher value, and startPage takes the lower non-zero value. For
                                // example, a parent at 0 gets 7 from one child and then 4 from
                                // another. This runs one level per visit, in HashMap order, so a
                                // parent's range holds only what was merged into it before it is
                                // read.
                                if (section.endPage > parent.endPage) {
                                    parent.endPage = section.endPage
                                }
                                if ((parent.startPage == 0 || section.startPage < parent.startPage) && section.startPage != 0) {
                                    parent.startPage = section.startPage
                                }
                            }
                            continue
                        }
                        rootSections.add(section)
                    }
                    if (rootSections.size > 1) {
                        // Root sections are ordered by comparator 20 before their own children are
                        // sorted.
                        rootSections.sortWith(SortComparator(20))
                    }
                    for (root in rootSections) {
                        if (root.hasChildren()) {
                            for (child in root.children) {
                                // Only two levels are sorted here: each root child's own children
                                // by comparator 22, then the root's children by comparator 21.
                                if (child.hasChildren() && child.children.size > 1) {
                                    child.children.sortWith(SortComparator(22))
                                }
                            }
                            if (root.children.size > 1) {
                                root.children.sortWith(SortComparator(21))
                            }
                        }
                    }
                    document.addChildren(rootSections.toMutableList<ExpandableItem>())
                }
                // With more than one document, the documents are the top level. With exactly one,
                // its root sections become the top level. With none, merged stays empty.
                if (items.size > 1) {
                    merged.addAll(items)
                } else if (items.size == 1) {
                    merged.addAll(items[0].children)
                }
                // Nesting depth of every item, down to six levels
                for (item in merged) {
                    item.level = 1
                    if (item.hasChildren()) {
                        for (child in item.children) {
                            child.level = 2
                            if (child.hasChildren()) {
                                for (grandchild in child.children) {
                                    grandchild.level = 3
                                    if (grandchild.hasChildren()) {
                                        for (nested in grandchild.children) {
                                            nested.level = 4
                                            if (nested.hasChildren()) {
                                                for (deeper in nested.children) {
                                                    deeper.level = 5
                                                    if (deeper.hasChildren()) {
                                                        for (deepest in deeper.children) {
                                                            deepest.level = 6
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Single.just(merged)
            }
            else -> {
                // Kind 12, used by activityHeaders, and any other kind not listed above end here.
                val items = value as List<ActivityHistoryModel>
                for (item in items) {
                    item.header = DateUtils.formatDate(item.creationTime)
                }
                items
            }
        }
    }
    /**
     * Each instance holds nothing but its kind, so one shared instance per kind can serve every
     * call.
     */
    companion object {
        @JvmField
        val notificationHeaders = ListTransformer(0)
        @JvmField
        val sortedMaps = ListTransformer(1)
        @JvmField
        val rankHeaders = ListTransformer(2)
        @JvmField
        val rankHeaderUpdates = ListTransformer(3)
        @JvmField
        val rankHeaderRefreshes = ListTransformer(4)
        @JvmField
        val sortedLists = ListTransformer(5)
        @JvmField
        val sortedItemLists = ListTransformer(6)
        @JvmField
        val copiedLists = ListTransformer(7)
        @JvmField
        val mergeSuggestions = ListTransformer(8)
        @JvmField
        val mergeSuggestionsDefault = ListTransformer(9)
        @JvmField
        val sortedPairLists = ListTransformer(10)
        @JvmField
        val documentTrees = ListTransformer(11)
        @JvmField
        val activityHeaders = ListTransformer(12)
    }
}
