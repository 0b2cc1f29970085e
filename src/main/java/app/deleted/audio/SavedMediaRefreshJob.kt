package app.deleted.audio

class SavedMediaRefreshJob(private val fragment: SavedMediaFragment) {

    suspend fun invokeSuspend() {
        try {
            fragment.savedData.clear()
            // A RuntimeException here leaves savedData cleared and skips the gallery update.
            fragment.savedData = fragment.loadSavedData()
            fragment.updateGallery(fragment.savedData)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
}
