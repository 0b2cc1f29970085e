package app.deleted.audio

import android.util.Log

//Stop playback, reload the deleted audio list and show it again
suspend fun refreshDeletedAudio(fragment:DeletedAudioFragment) {
   // Stop playback before the list it plays from is reloaded.
   if (fragment.mediaPlayer.isPlaying) {
       fragment.mediaPlayer.stop()
   }

   fragment.audioArr.clear()
   fragment.audioArr = fragment.loadAudios()
   Log.e("DeletedAudioFragment", "" + fragment.audioArr.size)
   fragment.populateList(fragment.audioArr)
}
