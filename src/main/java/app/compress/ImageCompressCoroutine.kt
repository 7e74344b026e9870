package app.compress

import app.compression.CompressConfig
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.File.separator

class ImageCompressCoroutine(private val configBlock: CompressConfig.() -> Unit,
                             private val context: FragmentActivity,
                             private val imageFile: File){

    suspend fun compress(): File{

        val compressConfig = CompressConfig().apply(configBlock)

        val desFile = context.cacheDir.path + separator + "compressor" + separator + imageFile.name

        var result = File(desFile)

        // Steps work on a cached copy, never on imageFile; copyTo with overwrite replaces any
        // file of that name already in the cache.
        result = imageFile.copyTo(result, true)

        // Each step is applied repeatedly until it reports the file as satisfying it
        compressConfig.steps.forEach {

            while(!it.isSatisfied(result)){

                result = it.satisfy(result)

            }

        }

        return result

    }


}
