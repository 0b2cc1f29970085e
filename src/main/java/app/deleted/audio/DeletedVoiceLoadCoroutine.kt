package app.deleted.audio

import android.util.Log

suspend fun DeletedVoiceFragment.loadVoiceCoroutine() {
    // The old list is emptied before loadVoices waits, so entries from a previous load are
    // dropped.
    voiceNotesArr.clear()
    voiceNotesArr = loadVoices(this@loadVoiceCoroutine)
    val i: Int = voiceNotesArr.size
    Log.e(logTag, "" + i)
    bindVoiceList(this@loadVoiceCoroutine, voiceNotesArr)
}
