/*
 * Appends the status videos read through a StatusFileRepository on the fragment's activity to
 * videosArr; with no activity, casting null throws, and the caught RuntimeException leaves the
 * list unchanged.
 */
package app.deleted.audio

import app.model.MediaFile
import app.statussaver.StatusFileRepository

class VideosOnlyLoadJob(private val fragment: VideosOnlyFragment) {

    fun invokeSuspend() {
        try {
            val activity = fragment.activity
            (if (activity == null) {
                null
            } else StatusFileRepository(activity)).also {
                fragment.videosArr.addAll(it?.getStatusVideos() as Collection<MediaFile>)
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
}
