/*
 * Refreshes the fragment's picture list in a coroutine, replacing it with a fresh load before
 * showing it.
 */
package app.deleted.audio

import android.util.Log

class PicturesOnlyLoadJob(private val fragment: PicturesOnlyFragment) {

    suspend fun invokeSuspend() {
        fragment.pictureArr.clear()
        fragment.pictureArr = fragment.loadPictures()
        Log.e("ImagesFragment", "" + fragment.pictureArr.size)
        fragment.showPictures(fragment.pictureArr)
    }
}
