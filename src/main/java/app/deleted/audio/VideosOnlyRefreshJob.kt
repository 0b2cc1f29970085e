/*
 * Clears videosArr, replaces it with a fresh loadVideos result, then calls showVideos.
 */
package app.deleted.audio

class VideosOnlyRefreshJob(private val fragment: VideosOnlyFragment) {

    suspend fun invokeSuspend() {
        fragment.videosArr.clear()
        fragment.videosArr = fragment.loadVideos()
        fragment.showVideos()
    }
}
