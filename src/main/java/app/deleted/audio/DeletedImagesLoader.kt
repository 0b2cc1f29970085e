/*
 * Clears pictureArr, replaces it with the result of loadPicturesDelayed, logs the count and passes
 * that list to showPictures.
 */
package app.deleted.audio

import android.util.Log

internal class DeletedImagesLoader(private val fragment: DeletedImagesFragment) {

    suspend operator fun invoke() {
        fragment.pictureArr.clear()
        fragment.pictureArr = fragment.loadPicturesDelayed()

        val temp = fragment.pictureArr.size
        Log.e("DeletedAudioFragment", "" + temp)
        fragment.showPictures(fragment.pictureArr)
    }
}
