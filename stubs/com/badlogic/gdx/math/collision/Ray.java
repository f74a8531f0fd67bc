// Stand-in for libgdx 0.9.9's Ray: an origin and a unit direction.
package com.badlogic.gdx.math.collision;

import com.badlogic.gdx.math.Vector3;

public class Ray {
	public final Vector3 origin = new Vector3();
	public final Vector3 direction = new Vector3();
}
