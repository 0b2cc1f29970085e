/*
 * Reloads the fragment's saved media in a coroutine and passes it to the gallery, printing any
 * runtime exception.
 */
package app.deleted.audio

class SavedMediaInitJob(private val fragment: SavedMediaFragment) {

    suspend fun invokeSuspend() {
        try {
            fragment.savedData.clear()
            fragment.savedData = fragment.loadSavedData()
            fragment.updateGallery(fragment.savedData)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
}
