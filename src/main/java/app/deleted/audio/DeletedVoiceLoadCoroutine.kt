package app.deleted.audio

import android.util.Log

suspend fun DeletedVoiceFragment.loadVoiceCoroutine() {
    // The old list is emptied before loadVoices waits, so entries from a previous load are
    // dropped.
    pictureArr.clear()
    pictureArr = loadVoices(this@loadVoiceCoroutine)
    val i: Int = pictureArr.size
    Log.e(logTag, "" + i)
    bindVoiceList(this@loadVoiceCoroutine, pictureArr)
}
