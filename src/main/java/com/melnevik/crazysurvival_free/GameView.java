/*
 * Turns touch events into input for the renderer. Each event is mapped from screen pixels into an
 * 800x480 game space using the viewport fields svX, svY, svW and svH that the renderer owns. The
 * action code and position go into the renderer's public action, menuX and menuY fields. Two
 * bottom corner zones set its keyL and keyR flags. A finger pressing or sliding into a zone sets
 * that zone's key and clears the other. Lifting the last finger clears both keys.
 */
package com.melnevik.crazysurvival_free;

import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

public class GameView extends GLSurfaceView{
	/**
	 * The renderer's public fields are the only channel to game logic: this view writes them, and
	 * the renderer reads them while it draws.
	 */
	private GameRenderer renderer;
	
	/**
	 * Zone bounds are in 800x480 game units and every test is strict, so x equal to 0, 130, 670 or
	 * 800 and y equal to 400 or 480 count as outside.
	 */
	private int x1Left = 0;
	private int x1Right = 130;
	private int x2Left = 670;
	private int x2Right = 800;
	private int yTop = 400;
	private int yBottom = 480;
	
	public GameView(StickmanActivity context){
		super(context);

	    // Set the Renderer for drawing on the GLSurfaceView
	    renderer = new GameRenderer(context);
	    // Setting the renderer starts the GL thread, and GLSurfaceView allows it only once per
	    // view.
	    setRenderer(renderer);

	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Until the renderer has set a nonzero viewport width, events are dropped, which also
		// keeps the divisions below away from zero.
		if(renderer.svW > 0){	
		// For a plain down, up or move these bits are zero, so the index is 0.
		int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
		int action = event.getAction() & MotionEvent.ACTION_MASK;
	
		// pointer down/up (5, 6) are treated like down/up (0, 1)
		if(action < 7 && action > 4)
			action = action - 5;
				
		// Because of the remapping above, a second finger touching down reaches the renderer as a
		// plain down (0).
		renderer.action = action;
		
		// screen coordinates mapped to the 800x480 game space
		renderer.menuX = (int)(event.getX() - renderer.svX) * 800 / renderer.svW;
		// The cast applies before the integer multiply and divide. With svY 0 and svH 960, a touch
		// at y 900 gives 900*480/960 = 450, which is inside the 400 to 480 band. The menu position
		// always uses the first pointer.
		renderer.menuY = (int)(event.getY() - renderer.svY) * 480 / renderer.svH;

		// A new finger inside the right zone selects right and drops left.
		if((action == MotionEvent.ACTION_DOWN) && (         ((int)(event.getX(pointerIndex) - renderer.svX) * 800 / renderer.svW)         > x2Left)   && (           ((int)(event.getX(pointerIndex) - renderer.svX) * 800 / renderer.svW)        < x2Right)                &&  (   ((int)(event.getY(pointerIndex) - renderer.svY) * 480 / renderer.svH)   >  yTop)   && (      ((int)(event.getY(pointerIndex) - renderer.svY) * 480 / renderer.svH)   <  yBottom)            ) {
			renderer.keyR = true;
			renderer.keyL = false;
		}
		
		// The same test for the left zone, which spans 0 to 130.
		if((action == MotionEvent.ACTION_DOWN) && (         ((int)(event.getX(pointerIndex) - renderer.svX) * 800 / renderer.svW)         < x1Right)   && (           ((int)(event.getX(pointerIndex) - renderer.svX) * 800 / renderer.svW)        > x1Left)                &&  (   ((int)(event.getY(pointerIndex) - renderer.svY) * 480 / renderer.svH)   >  yTop)   && (      ((int)(event.getY(pointerIndex) - renderer.svY) * 480 / renderer.svH)   <  yBottom)            ) {
			renderer.keyR = false;
			renderer.keyL = true;
		}
		
		// A finger lifting off the right zone while another finger stays down hands the keys to
		// the zones of the fingers that remain.
		if((action == MotionEvent.ACTION_UP) && (event.getPointerCount() > 1)          &&   (           ((int)(event.getX(pointerIndex) - renderer.svX) * 800 / renderer.svW)         > x2Left)   && (           ((int)(event.getX(pointerIndex) - renderer.svX) * 800 / renderer.svW)        < x2Right)                &&  (   ((int)(event.getY(pointerIndex) - renderer.svY) * 480 / renderer.svH)   >  yTop)   && (      ((int)(event.getY(pointerIndex) - renderer.svY) * 480 / renderer.svH)   <  yBottom)                                     ) {     
			keysOfRemainingFingers(event, pointerIndex);
		}		
		
		// Likewise for a finger lifting off the left zone.
		if((action == MotionEvent.ACTION_UP) && (event.getPointerCount() > 1)    &&   (           ((int)(event.getX(pointerIndex) - renderer.svX) * 800 / renderer.svW)         < x1Right)   && (           ((int)(event.getX(pointerIndex) - renderer.svX) * 800 / renderer.svW)        > x1Left)                &&  (   ((int)(event.getY(pointerIndex) - renderer.svY) * 480 / renderer.svH)   >  yTop)   && (      ((int)(event.getY(pointerIndex) - renderer.svY) * 480 / renderer.svH)   <  yBottom)                                     ) {
			keysOfRemainingFingers(event, pointerIndex);
		}

		// Sliding a single finger into a zone switches keys. Moves outside the zones, or moves
		// made while several fingers are down, leave the keys as they were.
		if((action == MotionEvent.ACTION_MOVE) && (event.getPointerCount() <=1          ) &&   (           ((int)(event.getX(pointerIndex) - renderer.svX) * 800 / renderer.svW)         > x2Left)   && (           ((int)(event.getX(pointerIndex) - renderer.svX) * 800 / renderer.svW)        < x2Right)                &&  (   ((int)(event.getY(pointerIndex) - renderer.svY) * 480 / renderer.svH)   >  yTop)   && (      ((int)(event.getY(pointerIndex) - renderer.svY) * 480 / renderer.svH)   <  yBottom)                                     ) {
			renderer.keyR = true;
			renderer.keyL = false;
		}		
		
		if((action == MotionEvent.ACTION_MOVE) && (event.getPointerCount() <=1    ) &&   (           ((int)(event.getX(pointerIndex) - renderer.svX) * 800 / renderer.svW)         < x1Right)   && (           ((int)(event.getX(pointerIndex) - renderer.svX) * 800 / renderer.svW)        > x1Left)                &&  (   ((int)(event.getY(pointerIndex) - renderer.svY) * 480 / renderer.svH)   >  yTop)   && (      ((int)(event.getY(pointerIndex) - renderer.svY) * 480 / renderer.svH)   <  yBottom)                                     ) {
			renderer.keyR = false;
			renderer.keyL = true;
		}		
		
		// The last finger lifting clears both keys wherever it lifts. A non-last finger lifting
		// outside both zones changes nothing.
		if((action == MotionEvent.ACTION_UP) &&(event.getPointerCount() <=1  )     ) {
			renderer.keyR = false;
			renderer.keyL = false;
		}
		
		
		
		}
		
		// Returning true consumes every event, even ignored ones, so the later move and up events
		// of a gesture keep arriving.
		return true;
		
	}
	
	// Sets the keys from the zones of the fingers that stay down; with none in a zone both are off.
	private void keysOfRemainingFingers(MotionEvent event, int liftedIndex) {
		renderer.keyR = false;
		renderer.keyL = false;
		for (int i = 0; i < event.getPointerCount(); i++) {
			int x = (int)(event.getX(i) - renderer.svX) * 800 / renderer.svW;
			int y = (int)(event.getY(i) - renderer.svY) * 480 / renderer.svH;
			if (i != liftedIndex && y > yTop && y < yBottom && x > x2Left && x < x2Right) {
				renderer.keyR = true;
				renderer.keyL = false;
			}
			if (i != liftedIndex && y > yTop && y < yBottom && x < x1Right && x > x1Left) {
				renderer.keyR = false;
				renderer.keyL = true;
			}
		}
	}
	
	@Override
	public void onResume() {
	    // GLSurfaceView needs these calls forwarded from the activity's lifecycle to pause and
	    // resume its render thread.
	    super.onResume();
	}

	@Override
	public void onPause() {
	    super.onPause();
	}
	
}
