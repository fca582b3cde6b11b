// Stand-in for the Facebook Audience Network SDK class of this name: the stand-ins never report errors.
package com.facebook.ads;

public class AdError {
    public String getErrorMessage() {
        return "";
    }
}
