/*
 * Reloads the fragment's voice-note list through loadVoices, logs its size and rebinds the list
 * view.
 */
package app.deleted.audio

import android.util.Log

suspend fun DeletedVoiceFragment.loadVoiceCoroutine() {
    voiceNotesArr.clear()
    voiceNotesArr = loadVoices(this@loadVoiceCoroutine)
    val count: Int = voiceNotesArr.size
    Log.e(logTag, "" + count)
    bindVoiceList(this@loadVoiceCoroutine, voiceNotesArr)
}
