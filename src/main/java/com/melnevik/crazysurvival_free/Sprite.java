package com.melnevik.crazysurvival_free;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured quad of a fixed size in the 800x480 game space. Draw uses the texture bound last.
 */
class Sprite {
	private static final FloatBuffer texCoords = buffer(new float[] {0, 0, 1, 0, 0, 1, 1, 1});
	private final FloatBuffer vertices;

	public Sprite(float width, float height) {
		vertices = buffer(new float[] {0, 0, width, 0, 0, height, width, height});
	}

	private static FloatBuffer buffer(float[] values) {
		FloatBuffer result = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		result.put(values).position(0);
		return result;
	}

	/**
	 * x, y is the top left corner, with y pointing down as in Menu's hit rectangles.
	 */
	public void Draw(GL10 gl, float x, float y, float scale) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glScalef(scale, scale, 1);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();
	}
}
