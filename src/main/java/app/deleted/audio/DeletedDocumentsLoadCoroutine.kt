package app.deleted.audio

import app.statussaver.StatusFileRepository
import com.pelvavex.status.downloader.models.ModelMedia

fun loadDeletedDocuments(fragment : DeletedDocumentsFragment){
    try {
        // If the fragment has no activity, mediaLoader is null and the cast throws. The catch
        // below absorbs this.
        val mediaLoader = fragment.activity?.let { StatusFileRepository(it) }
        fragment.pictureArr.addAll(mediaLoader?.deletedDocuments as Collection<ModelMedia>)
    } catch (e: RuntimeException) {
        e.printStackTrace()
    }
}
