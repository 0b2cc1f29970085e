package app.deleted.audio

import android.util.Log

internal class DeletedImagesLoader(private val fragment: DeletedImagesFragment) {

    suspend operator fun invoke() {
        // The old list is emptied before being replaced, so other holders see it empty.
        fragment.deletedPhotoArr.clear()
        fragment.deletedPhotoArr = fragment.getDeletedPhotos()

        val temp = fragment.deletedPhotoArr.size
        Log.e("DeletedAudioFragment", "" + temp)
        fragment.setDeletedPhotoView(fragment.deletedPhotoArr)
    }
}
