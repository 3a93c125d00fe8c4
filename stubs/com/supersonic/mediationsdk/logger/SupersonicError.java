// Stand-in for the Supersonic SDK's SupersonicError (ad service, not rebuilt here).
package com.supersonic.mediationsdk.logger;

public class SupersonicError {
}
