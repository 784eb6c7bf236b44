/*
 * Wraps Firebase Authentication for the current user. It checks sign-in state, reads the uid,
 * signs out, and runs anonymous sign-in as an RxJava Single.
 */
package com.eldavia.fontmaker.managers

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.eldavia.fontmaker.extensions.logTag
import io.reactivex.rxjava3.core.Single

object AuthManager {

    fun isSignIn(): Boolean {
        return FirebaseAuth.getInstance().currentUser != null
    }

    fun userId(): String? {
        return FirebaseAuth.getInstance().currentUser?.uid
    }

    fun signInAnonymously(): Single<Boolean> {
        // The Single never errors. A failed sign-in is logged and emitted as false, so subscribers
        // branch on the Boolean.
        return Single.create { emitter ->
            FirebaseAuth.getInstance().signInAnonymously()
                .addOnSuccessListener {
                    emitter.onSuccess(true)
                }
                .addOnFailureListener {
                    Log.e(AuthManager::class.java.logTag(), it.message.toString())
                    emitter.onSuccess(false)
                }
        }
    }

    fun logout() {
        FirebaseAuth.getInstance().signOut()
    }
}
