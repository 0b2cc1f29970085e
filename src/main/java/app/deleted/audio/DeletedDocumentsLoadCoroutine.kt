package app.deleted.audio

import app.statussaver.StatusFileRepository
import app.model.MediaFile

fun loadDeletedDocuments(fragment : DeletedDocumentsFragment){
    try {
        // If the fragment has no activity, statusFileRepository is null and the cast throws. The catch
        // below absorbs this.
        val statusFileRepository = fragment.activity?.let { StatusFileRepository(it) }
        fragment.documentArr.addAll(statusFileRepository?.getDeletedDocuments() as Collection<MediaFile>)
    } catch (e: RuntimeException) {
        e.printStackTrace()
    }
}
