// Stand-in for the Firebase Auth sign-in result (com.google.firebase:firebase-auth, not served).
package com.google.firebase.auth;

public interface AuthResult {
}
