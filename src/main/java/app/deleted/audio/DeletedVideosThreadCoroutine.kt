/*
 * Adds the deleted videos returned by StatusFileRepository to the fragment's existing videos list
 * and catches runtime errors.
 */
package app.deleted.audio

import androidx.fragment.app.FragmentActivity
import app.model.MediaFile
import app.statussaver.StatusFileRepository

class DeletedVideosThreadCoroutine(private val deletedVideosFragment: DeletedVideosFragment) {
     suspend fun invokeSuspend() {
        try {
            val activity: FragmentActivity? = deletedVideosFragment.activity
            // This is the same list object the fragment holds, so the additions show up in the
            // fragment directly.
            val videos: ArrayList<MediaFile> = deletedVideosFragment.videos
            val deletedVideos = if (activity != null) StatusFileRepository(activity).getDeletedVideos() else null
            // With no activity, casting null throws a RuntimeException, which the catch below
            // handles, so the list stays unchanged.
            videos.addAll(deletedVideos as Collection<MediaFile>)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
}
