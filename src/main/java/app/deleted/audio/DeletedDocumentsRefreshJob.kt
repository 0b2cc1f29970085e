/*
 * Refreshes the fragment's document list by clearing it, replacing it with a new loadDocuments
 * result, logging its size, then calling showDocuments.
 */
package app.deleted.audio

import android.util.Log

class DeletedDocumentsRefreshJob(private val fragment: DeletedDocumentsFragment) {

    suspend fun invokeSuspend() {
        fragment.documentArr.clear()
        fragment.documentArr = fragment.loadDocuments()
        Log.e(fragment.logTag, "Refresh Layout Call " + fragment.documentArr.size)
        fragment.showDocuments()
    }
}
