package app.deleted.audio

import app.model.MediaFile
import app.statussaver.StatusFileRepository

class PicturesThreadTask(private val fragment: PicturesOnlyFragment) {

    fun invokeSuspend() {
        try {
            val soaController = fragment.activity?.let { StatusFileRepository(it) }
            // With no activity, the null cast throws, is caught below, and pictureArr stays
            // unchanged.
            fragment.pictureArr.addAll(soaController?.getStatusImages() as Collection<MediaFile>)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
}
