// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump): consent is not required and no form is available.
package com.google.android.ump;

public class FormError {
    private final String message;

    FormError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
