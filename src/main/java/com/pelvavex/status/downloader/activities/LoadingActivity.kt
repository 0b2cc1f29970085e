/*
 * Acts as the splash screen that decides whether this session shows ads and then opens
 * MainActivity. It sets the controller's ad-free flag from the purchase state, the isMonthly
 * preference and how long ago the isRewarded timestamp was stored. It then checks connectivity and
 * schedules the next step on the main looper: online, an ad-loading runnable now and an ad-showing
 * runnable after 5 seconds; offline, a direct open after 3 seconds. onStart queues one more open,
 * and the isFinishing guard in openMainActivity lets only the first of these take effect.
 * isVisible tracks whether the screen is in the foreground.
 */
package com.pelvavex.status.downloader.activities

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.facebook.ads.InterstitialAd
import app.statussaver.ChatAppPrefs
import app.ui.listeners.LoadingAdRunnable
import app.ui.listeners.LoadingShowAdRunnable
import statussaver.status.downloader.statusdownloader2020.R

class LoadingActivity : AppCompatActivity() {
    @JvmField var isVisible = false
    @JvmField var facebookInterstitialAd: InterstitialAd? = null
    @JvmField var isFacebookAdRequested = false
    @JvmField var admobInterstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    lateinit var prefClass: ChatAppPrefs
    @JvmField val logTag = "LoadingActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loading)
        prefClass = ChatAppPrefs(this)

        // The first value is set from the purchase state, and every branch below assigns the flag
        // again.
        StatusSaverController.isAdFree = prefClass.isPurchased()
        StatusSaverController.isDebugMode = true


        if (prefClass.isPurchased()) {
            StatusSaverController.isAdFree = true

            StatusSaverController.admobInterstitialMain

            Log.e("AppController", "Purchased App")
        } else if (!prefClass.preferences.getBoolean("isMonthly", false)) {
            // Get a SharedPreferences for WhatsDeletedPref
            val sharedPreferences = getSharedPreferences("WhatsDeletedPref", MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            val isAdDue: Boolean
            if (!StatusSaverController.isAdFree) {
                val currentTime = System.currentTimeMillis()
                // The stored value is a millisecond timestamp; the default of 0 makes the
                // difference huge, so an ad is due when nothing was stored.
                val lastAdShownTime: Long = sharedPreferences.getLong("isRewarded", 0)

                // The threshold is 3,600,000 / 4 = 900,000 ms, that is 15 minutes; a value stored
                // 10 minutes ago gives 600,000, so no ad is due.
                isAdDue = if (currentTime - lastAdShownTime >= (1 * 60 * 60 * 1000) / 4) {
                    Log.e("isAdDemo", "Above the 30 Min")

                    //Show Ad
                    true
                } else {
                    Log.e("isAdDemo", "Within the 30 Min")
                    false
                }
            } else {
                isAdDue = false
            }
            // When an ad is due, ads are enabled; otherwise the session is marked ad-free.
            if (isAdDue) {
                StatusSaverController.isAdFree = false

                StatusSaverController.admobInterstitialMain
                Log.e("AppController", "Show Ads")

            } else {
                StatusSaverController.isAdFree = true

                StatusSaverController.admobInterstitialMain
                Log.e("AppController", "Time App")

            }


        } else {
            // Reached when isMonthly is true, and the session is then ad-free.
            StatusSaverController.isAdFree = true

            StatusSaverController.admobInterstitialMain
            Log.e("AppController", "Time App")

        }

        splashImage = findViewById(R.id.progressBar)
        Glide.with(this).load(
            ContextCompat.getDrawable(
                this,
                R.drawable.splash_img
            )
        )
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .into(splashImage)

        // Stays false when the network lookup throws a NullPointerException, so that case falls
        // through to the offline timer.
        var isOnline = false

        // checking connectivity wise:

        try {
            val connMgr = this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when no network is active, which the null check below
            // treats as offline.
            val networkInfo = connMgr.activeNetworkInfo
            if (networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected) {
                isOnline = true
            }
        } catch (npe: NullPointerException) {
            try {
                npe.printStackTrace()
            } catch (ne: NullPointerException) {
                ne.printStackTrace()
                Log.e("Exception", "Error :: " + ne.message)
                return
            }
        }

        try {
            // The splash holds for 5 seconds when online and 3 seconds when offline before it
            // opens MainActivity.
            // Online, it loads its interstitial meanwhile and, when one is ready, shows it first
            // (its dismissal opens MainActivity).
            if (isOnline) {
                this.runOnUiThread(Runnable
                {

                        // Handler() with no arguments uses the current thread's looper, which here
                        // is the main thread.
                        Handler().post(LoadingAdRunnable(this))
                        Handler().postDelayed({
                            LoadingShowAdRunnable(this).run()
                        }, 5000)
                    })


            } else {
                Handler().postDelayed({
                    openMainActivity()


                }, 3000)
            }

        } catch (ne: NullPointerException) {
            ne.printStackTrace()
            Log.e("Exception", "Error :: " + ne.message)
        }
    }

    private lateinit var splashImage: ImageView

    override fun onStart() {
        super.onStart()

        isVisible = true
        // onStart queues its own open after 6 seconds, in addition to the one scheduled in
        // onCreate; openMainActivity opens MainActivity only for the first that runs.
        Handler().postDelayed({ openMainActivity() }, 6000)
    }

    fun openMainActivity() {
        // A splash that is already finishing (opened MainActivity, or left with Back) opens nothing.
        if (isFinishing) return

            val mainIntent = Intent(this, MainActivity::class.java)
            // SINGLE_TOP reuses a MainActivity already at the top of the task instead of creating
            // another.
            mainIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            this.startActivity(mainIntent)
            this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            // finish() makes isFinishing true, so the later delayed calls return at the guard.
            finish()
    }

    override fun onResume() {
        super.onResume()
        isVisible = true
    }

    override fun onPause() {
        super.onPause()
        // Clears the flag as soon as the screen leaves the foreground; onStop and onDestroy clear
        // it again.
        isVisible = false
    }

    override fun onStop() {
        super.onStop()
        isVisible = false
    }

    override fun onDestroy() {
        super.onDestroy()
        isVisible = false
    }


}
