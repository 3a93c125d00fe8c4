// Stand-in for the LoopMe SDK's error (ad service, not rebuilt here): carries nothing.
package com.loopme;

public class LoopMeError {
}
