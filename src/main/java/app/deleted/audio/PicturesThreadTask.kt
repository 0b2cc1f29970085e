package app.deleted.audio

import com.pelvavex.status.downloader.models.ModelMedia
import app.statussaver.StatusFileRepository

class PicturesThreadTask(private val fragment: PicturesOnlyFragment) {

    fun invokeSuspend() {
        try {
            val soaController = fragment.activity?.let { StatusFileRepository(it) }
            // With no activity, the null cast throws, is caught below, and pictureArr stays
            // unchanged.
            fragment.pictureArr.addAll(soaController?.fetchPictures() as Collection<ModelMedia>)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
}
