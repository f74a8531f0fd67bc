// Stand-in for libgdx 0.9.9's ApplicationListener: the calls a backend makes on the application.
package com.badlogic.gdx;

public interface ApplicationListener {
	void create();

	void resize(int width, int height);

	void render();

	void pause();

	void resume();

	void dispose();
}
