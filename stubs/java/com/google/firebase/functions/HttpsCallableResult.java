// Stand-in for a Firebase Functions callable result (com.google.firebase:firebase-functions, not served).
// JSON numbers arrive as Double, objects as Map and arrays as List.
package com.google.firebase.functions;

public class HttpsCallableResult {
    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
