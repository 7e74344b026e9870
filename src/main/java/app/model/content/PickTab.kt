/*
 * Each constant carries mutable fields, and each constant is one shared instance, so a build call
 * on a constant changes what every holder of that constant sees. The build methods and withMaxLine
 * set fields and return the constant for chaining.
 */
package app.model.content

import com.jalbevan.giaibai.model.ScanContentModel
import com.jalbevan.giaibai.model.SuggestModel

enum class PickTab(){
    SCAN,SUGGEST,SELECTED,SHARE,OTHER;
    var titleName: String = ""
    var maxLine = 2
    var suggest: SuggestModel? = null
    var selected: PickContentSelected? = null
    var scan: ScanContentModel? = null

    fun build(suggest : SuggestModel): PickTab{
        this.suggest = suggest
        this.maxLine = 2
        titleName = suggest.name
        return this
    }

    fun build(scan: ScanContentModel): PickTab{
        this.scan = scan
        return this
    }

    fun withMaxLine(maxLine : Int): PickTab{
        this.maxLine = maxLine
        return this
    }

    /**
     * Only SELECTED and SHARE get a new title; any other constant keeps its last titleName.
     */
    fun build(selected : PickContentSelected): PickTab{
        this.selected = selected
        this.maxLine = 1
        when{
            this == SELECTED ->  titleName = "Danh sách câu"
            this == SHARE -> titleName = "Chọn câu chia sẻ"
        }
        return this
    }


}
