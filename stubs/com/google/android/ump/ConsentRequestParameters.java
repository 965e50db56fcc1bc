// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump): consent is not required and no form is available.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
