// Stand-in for Firebase Analytics (com.google.firebase): events go nowhere.
package com.google.firebase.ktx

object Firebase
