// Stand-in for the InMobi SDK's request status (ad service, not rebuilt here): carries nothing.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
