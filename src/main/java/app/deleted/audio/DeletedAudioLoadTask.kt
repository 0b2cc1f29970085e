package app.deleted.audio

import app.model.MediaFile
import app.statussaver.StatusFileRepository

//Add the deleted audio items to the fragment's list
suspend fun addDeletedAudio(fragment:DeletedAudioFragment) {
    try {
        val repository = fragment.activity?.let { StatusFileRepository(it) }
        // With no activity, the cast of null throws and the list stays unchanged.
        fragment.audioArr.addAll(repository?.getDeletedAudio() as Collection<MediaFile>)
    } catch (e: RuntimeException) {
        e.printStackTrace()
    }
}
