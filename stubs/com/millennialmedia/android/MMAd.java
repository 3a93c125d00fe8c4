// Stand-in for the Millennial Media SDK's ad type (ad service, not rebuilt here): passed to RequestListener.
package com.millennialmedia.android;

public interface MMAd {
}
