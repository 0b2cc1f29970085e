package app.deleted.audio

class SavedMediaRefreshJob(private val fragment: SavedMediaFragment) {

    suspend fun invokeSuspend() {
        try {
            fragment.savedDataArr.clear()
            // A RuntimeException here leaves savedDataArr cleared and skips the gallery update.
            fragment.savedDataArr = fragment.loadSavedData()
            fragment.updateGallery(fragment.savedDataArr)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
}
