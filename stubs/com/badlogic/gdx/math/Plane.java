// Stand-in for libgdx 0.9.9's Plane: the points p with normal.dot(p) + d = 0.
package com.badlogic.gdx.math;

public class Plane {
	public final Vector3 normal;
	public final float d;

	/** The plane through three points, its normal facing the side from which they run counter-clockwise. */
	public Plane(Vector3 point1, Vector3 point2, Vector3 point3) {
		normal = new Vector3(point1.x - point2.x, point1.y - point2.y, point1.z - point2.z)
				.crs(new Vector3(point2.x - point3.x, point2.y - point3.y, point2.z - point3.z)).nor();
		d = -point1.dot(normal);
	}
}
