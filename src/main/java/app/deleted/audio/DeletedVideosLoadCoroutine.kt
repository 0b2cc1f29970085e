/*
 * Reloads the videos fragment: clears its current list, replaces it with the result of loadVideos,
 * logs the new size and passes the list to updateVideoList.
 */
package app.deleted.audio

import android.util.Log

class DeletedVideosLoadCoroutine(private val deletedVideosFragment: DeletedVideosFragment) {
     suspend fun invokeSuspend() {
        // This empties the old list object, which holders of the old reference will also see,
        // before the reference is replaced.
        deletedVideosFragment.videos.clear()
        deletedVideosFragment.videos = deletedVideosFragment.loadVideos()
        val size: Int = deletedVideosFragment.videos.size
        Log.e(deletedVideosFragment.logTag, "" + size)
        deletedVideosFragment.updateVideoList(deletedVideosFragment.videos)
    }
}
