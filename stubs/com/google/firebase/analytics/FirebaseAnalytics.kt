// Stand-in for Firebase Analytics (com.google.firebase): events go nowhere.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics internal constructor() {
    fun logEvent(name: String, bundle: Bundle?) {
    }
}
