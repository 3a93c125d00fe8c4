// Stand-in for the Millennial Media SDK's exception (ad service, not rebuilt here).
package com.millennialmedia.android;

public class MMException extends Exception {
}
