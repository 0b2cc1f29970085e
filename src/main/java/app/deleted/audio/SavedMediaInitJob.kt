package app.deleted.audio

class SavedMediaInitJob(private val fragment: SavedMediaFragment) {

    suspend fun invokeSuspend() {
        try {
            fragment.savedDataArr.clear()
            // If loading throws, the field keeps the old list, now emptied, and the gallery isn't
            // updated.
            fragment.savedDataArr = fragment.loadSavedData()
            fragment.updateGallery(fragment.savedDataArr)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
}
