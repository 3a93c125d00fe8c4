// Stand-in for the Millennial Media SDK's request (ad service, not rebuilt here): carries nothing.
package com.millennialmedia.android;

public class MMRequest {
}
