/*
 * Appends status images, read through a repository built from the fragment's host activity, to the
 * fragment's existing picture list.
 */
package app.deleted.audio

import app.model.MediaFile
import app.statussaver.StatusFileRepository

class PicturesThreadTask(private val fragment: PicturesOnlyFragment) {

    fun invokeSuspend() {
        try {
            val repository = fragment.activity?.let { StatusFileRepository(it) }
            fragment.pictureArr.addAll(repository?.getStatusImages() as Collection<MediaFile>)
        } catch (e: RuntimeException) {
            // Errors are only printed, and nothing is rethrown to the caller.
            e.printStackTrace()
        }
    }
}
