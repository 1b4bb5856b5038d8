// Stand-in for InMobi's InMobiAdRequestStatus: why a load failed (this stand-in's loads do not fail).
package com.inmobi.ads;

/** The status of a failed ad request. */
public class InMobiAdRequestStatus {
}
