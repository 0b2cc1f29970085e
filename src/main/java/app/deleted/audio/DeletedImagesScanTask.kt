/*
 * Scans for deleted images on the calling thread and adds what StatusFileRepository reports to the
 * images fragment's pictureArr.
 */
package app.deleted.audio

import app.statussaver.StatusFileRepository

class DeletedImagesScanTask(private val imageFragment: DeletedImagesFragment) {

    operator fun invoke() {
        try {
            // Without an activity the repository is null, so the !! below throws a
            // NullPointerException; the RuntimeException catch absorbs it and pictureArr stays as
            // it was.
            val imageRepository = if (imageFragment.activity == null) null else StatusFileRepository(imageFragment.activity!!)
            // Results are appended; existing entries in pictureArr stay.
            imageFragment.pictureArr.addAll(imageRepository?.getDeletedImages()!!)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
}
