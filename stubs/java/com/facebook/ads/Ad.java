// Stand-in for the Facebook Audience Network SDK class of this name: a marker for ads.
package com.facebook.ads;

public interface Ad {
}
