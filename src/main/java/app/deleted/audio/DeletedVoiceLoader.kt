package app.deleted.audio

import app.statussaver.StatusFileRepository

/**
 * A null activity or list becomes a RuntimeException, caught below, so voiceNotesArr stays unchanged.
 */
class DeletedVoiceLoader(private val fragment: DeletedVoiceFragment) {
    fun load() {
        try {
            val statusFileRepo = fragment.activity?.let { StatusFileRepository(it) }
            fragment.voiceNotesArr.addAll(
                statusFileRepo?.getDeletedVoiceNotes()
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.Collection<com.pelvavex.status.downloader.models.ModelMedia>")
            )
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
}
