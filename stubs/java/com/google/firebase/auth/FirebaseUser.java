// Stand-in for the Firebase Auth user (com.google.firebase:firebase-auth, not served). The ID token is
// an unsigned JWT (header.payload.) naming the user, issued here and valid for one hour.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;

public class FirebaseUser {
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private final String uid;
    private GetTokenResult token;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        long now = System.currentTimeMillis() / 1000;
        if (forceRefresh || token == null || token.getExpirationTimestamp() <= now) {
            long expiration = now + TOKEN_LIFETIME_SECONDS;
            // Unlike Firebase's RS256-signed ID tokens, this stub's token is unsigned (alg none,
            // empty signature) and always names the anonymous provider.
            String header = encode("{\"alg\":\"none\",\"typ\":\"JWT\"}");
            String payload = encode("{\"user_id\":\"" + uid + "\",\"sub\":\"" + uid + "\",\"iat\":" + now + ",\"exp\":" + expiration
                    + ",\"firebase\":{\"sign_in_provider\":\"anonymous\"}}");
            token = new GetTokenResult(header + "." + payload + ".", expiration);
        }
        return Tasks.forResult(token);
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
