// Stand-in for libgdx 0.9.9's GL10: the OpenGL ES 1.x calls the code makes. The backend's
// renderer takes them and draws nothing.
package com.badlogic.gdx.graphics;

public interface GL10 {
	int GL_TRIANGLES = 0x0004;
	int GL_TEXTURE_2D = 0x0DE1;
	int GL_MODELVIEW = 0x1700;
	int GL_PROJECTION = 0x1701;
	int GL_COLOR_BUFFER_BIT = 0x4000;

	void glClearColor(float red, float green, float blue, float alpha);

	void glClear(int mask);

	void glEnable(int cap);

	void glMatrixMode(int mode);

	void glLoadMatrixf(float[] matrix, int offset);
}
