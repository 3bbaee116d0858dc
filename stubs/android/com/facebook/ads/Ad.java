// Stand-in for Facebook Audience Network Ad: marker for any ad object.
package com.facebook.ads;

public interface Ad {
}
