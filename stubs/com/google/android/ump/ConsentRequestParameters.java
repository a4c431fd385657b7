// Stand-in for the User Messaging Platform's ConsentRequestParameters (the consent service is not
// rebuilt here): the parameters of an info update, which the stand-in ignores.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static class Builder {
        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
