package com.lin.water.dandelion;

import cmn.Audio;

import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.collision.Ray;
import com.lin.water.WorldSize;

/** Gesture listener that scrolls the camera or the background while panning and disturbs the water on touch. */
final class GestureController implements GestureListener {
	/** reference to the {@link TestApplication} whose state is read and updated */
	private TestApplication game;
	/** Temp variables * */
	private float anchorX, scrollOffset, panDelta, accumulatedPan, scrollLimit, panStep;

	/** instantiates a new {@link GestureController} for the given {@link TestApplication} . */
	GestureController(TestApplication game) {
		this.game = game;
		this.anchorX = 0;
		this.scrollOffset = 0;
		this.panDelta = 0;
		this.accumulatedPan = 0;
		this.scrollLimit = 0;
		this.panStep = 6;
	}

	@Override
	public final boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public final boolean tap(final float x, final float y, int count, int button) {
		return false;
	}

	/** Configure scroll step, start offset and limit for the current mode */
	public final void configureScroll(int mode) {
		// Water mode pans in 0.3 steps around the camera. Background mode pans in 6 steps.
		if (game.waterEnabled) {
			// In water mode: configure ripple scroll
			panStep = 0.3f;
			// Center at camera; panning offsets will be applied in pan()
			scrollOffset = game.cameraBaseX;
			// Limit to quarter of the range
			scrollLimit = game.scrollRange / 4f;
		} else {
			// Without water: configure background scroll
			panStep = 6f;
			anchorX = WorldSize.getWorldMax();
			// The background starts centred at half of worldWidth - anchorX, and its travel limit
			// is a quarter of that span.
			scrollOffset = (WorldSize.getWorldWidth() - anchorX) / 2;
			scrollLimit = Math.abs((WorldSize.getWorldWidth() - anchorX) / 4);
		}
	}

	@Override
	public final boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public final boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public final boolean pan(float x, float y, float deltaX, float deltaY) {
		// Panning does nothing outside RUNNING. The method always returns false.
		if (game.state == GameState.RUNNING) {
			// Disturb the water while dragging, once the touch point has moved far enough
			if (game.waterEnabled && game.draggedEnabled) {
				Ray ray = game.perspectiveCamera.getPickRay(x, y);
				Intersector.intersectRayPlane(ray, game.plane, game.tmpPoint);
				// Drag ripples fire only when the truncated hit point leaves the ±1 window around
				// the last disturbed point held in lastRipple. With last (10,4), a hit at
				// (11.7,4.2) truncates to (11,4) and adds no ripple.
				if ((int)game.tmpPoint.x < game.lastRipple.x -1 || (int)game.tmpPoint.x > game.lastRipple.x + 1
					|| (int)game.tmpPoint.y < game.lastRipple.y -1 || (int)game.tmpPoint.y > game.lastRipple.y + 1) {
					TestApplication.disturbWater(game, game.tmpPoint);
					game.lastRipple.x = (int) game.tmpPoint.x;
					game.lastRipple.y = (int) game.tmpPoint.y;
				}
			}

	// No scrolling happens until offsetSettled is true.
	if (game.offsetSettled) {
		if (game.waterEnabled && game.scrolling) {
			if (deltaX != 0) {
				// Each pan event moves by a fixed panStep and uses only the sign of deltaX, not
				// its size.
				panDelta = deltaX > 0 ? panStep : -panStep;
				accumulatedPan += panDelta;
				if (panDelta < 0) {
					// When the direction reverses, travel restarts from zero and the offset does
					// not move on that event.
					if (accumulatedPan > 0) {
						accumulatedPan = 0;
					} else if (accumulatedPan >= -scrollLimit) {
						scrollOffset -= panDelta; // ripple mode: swap direction
					}
				} else if (panDelta > 0) {
					if (accumulatedPan < 0) {
						accumulatedPan = 0;
					} else if (accumulatedPan <= scrollLimit) {
						scrollOffset -= panDelta; // ripple mode: swap direction
					}
				}

				// This hard clamp to cameraBaseX ± scrollRange/2 applies whatever the accumulated
				// travel.
				if (scrollOffset >= game.cameraBaseX + game.scrollRange / 2) {
					scrollOffset = game.cameraBaseX + game.scrollRange / 2;
				} else if (scrollOffset <= game.cameraBaseX - game.scrollRange / 2) {
					scrollOffset = game.cameraBaseX - game.scrollRange / 2;
				}

				game.cameraTargetX = scrollOffset;
			}
		} else if (game.waterEnabled && !game.scrolling) {
			// Scrolling disabled: hold camera at its base position
			scrollOffset = game.cameraBaseX;
			game.cameraTargetX = scrollOffset;
		}else if (game.scrolling) {
	// Without water: scroll the background
	if (deltaX != 0) {
		panDelta = deltaX > 0 ? panStep : -panStep;
		accumulatedPan += panDelta;
		if (panDelta < 0) {
			if (accumulatedPan > 0) {
				accumulatedPan = 0;
			} else if (accumulatedPan >= -scrollLimit) {
				scrollOffset += panDelta; // background mode: keep direction
			}
		} else if (panDelta > 0) {
			if (accumulatedPan < 0) {
				accumulatedPan = 0;
			} else if (accumulatedPan <= scrollLimit) {
				scrollOffset += panDelta; // background mode: keep direction
			}
		}

		// The offset is clamped between worldWidth - anchorX and 0, and the 0 bound is checked
		// first.
		if (scrollOffset >= 0) {
			scrollOffset = 0;
		} else if (scrollOffset <= WorldSize.getWorldWidth() - anchorX) {
			scrollOffset = WorldSize.getWorldWidth() - anchorX;
		}

		game.background.position2.x = scrollOffset;
	}
	} else {
		// Scrolling disabled: center the background
		scrollOffset = (WorldSize.getWorldWidth() - anchorX) / 2;
		game.background.position2.x = scrollOffset;
	}
	}
		}
		return false;
	}

	@Override
	public final boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public final boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public final boolean touchDown(float screenX, float screenY, int pointer, int button) {
		// Only respond when RUNNING
		if (game.state == GameState.RUNNING) {
			// Reset here so each gesture's scrollLimit counts from its own touch.
			accumulatedPan = 0; // restart pan offset accumulator
			if (game.touchEnabled && game.particlesEnabled) {
				game.orthoCamera.unproject(game.origin.set(screenX, screenY, 0));
				Particle particle;
				for (int idx = 0; idx < game.particles.length; ++idx) {
					particle = game.particles[idx];
					final float x = game.origin.x;
					final float y = game.origin.y;
					particle.dx = x - particle.position.x;
					particle.dy = y - particle.position.y;
					particle.distanceSquared = particle.dx * particle.dx + particle.dy * particle.dy;
					// Only particles within about 190 units (√36000) are pushed.
					if (particle.distanceSquared < 36000) {
						particle.pushAngle = Math.atan2(particle.dy, particle.dx);
						// momentum points from the touch to the particle and is one unit shorter
						// than their distance.
						particle.momentum.x = (float)(particle.position.x + Math.cos(particle.pushAngle) - x);
						particle.momentum.y = (float)(particle.position.y + Math.sin(particle.pushAngle) - y);
					}
				}
			}

			// Add ripple disturbance when waterEnabled
			if (game.waterEnabled) {
				if (game.soundId > 0) {
					if (Audio.instance != null) {
						Audio.instance.play();
					}
				}
				// Add ripple at touch position
				Ray ray = game.perspectiveCamera.getPickRay(screenX, screenY);
				Intersector.intersectRayPlane(ray, game.plane, game.tmpPoint);
				TestApplication.disturbWater(game, game.tmpPoint);
			}
		}
		return false;
	}

}
