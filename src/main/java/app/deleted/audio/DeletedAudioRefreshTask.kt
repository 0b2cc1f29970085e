package app.deleted.audio

import android.util.Log

//Stop playback, reload the deleted audio list and show it again
suspend fun DeletedAudioRefreshTask(fragment:DeletedAudioFragment) {
   // Stop playback before the list it plays from is reloaded.
   if (fragment.mediaPlayer.isPlaying) {
       fragment.mediaPlayer.stop()
   }

   fragment.pictureArr.clear()
   fragment.pictureArr = fragment.loadPictures()
   Log.e("DeletedAudioFragment", "" + fragment.pictureArr.size)
   fragment.populateList(fragment.pictureArr)
}
