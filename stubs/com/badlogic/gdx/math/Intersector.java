// Stand-in for libgdx 0.9.9's Intersector, with the one test the code uses.
package com.badlogic.gdx.math;

import com.badlogic.gdx.math.collision.Ray;

public final class Intersector {
	private Intersector() {
	}

	/**
	 * Where the ray meets the plane goes into intersection. False when it runs parallel to the plane
	 * off it, or the plane lies behind its origin.
	 */
	public static boolean intersectRayPlane(Ray ray, Plane plane, Vector3 intersection) {
		float toward = ray.direction.dot(plane.normal);
		float distance = ray.origin.dot(plane.normal) + plane.d;
		if (toward == 0) {
			if (distance != 0) {
				return false;
			}
			intersection.set(ray.origin);
			return true;
		}
		float t = -distance / toward;
		if (t < 0) {
			return false;
		}
		intersection.set(ray.origin).add(ray.direction.x * t, ray.direction.y * t, ray.direction.z * t);
		return true;
	}
}
