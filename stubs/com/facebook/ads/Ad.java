// Stand-in for Facebook Audience Network's Ad: the ad a listener hears from.
package com.facebook.ads;

/** An ad of the Audience Network stand-in. */
public interface Ad {
}
