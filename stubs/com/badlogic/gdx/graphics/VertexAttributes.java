// Stand-in for libgdx 0.9.9's VertexAttributes, for the kinds of vertex attribute.
package com.badlogic.gdx.graphics;

public final class VertexAttributes {
	private VertexAttributes() {
	}

	public static final class Usage {
		public static final int Position = 1;
		public static final int TextureCoordinates = 16;

		private Usage() {
		}
	}
}
