// Stand-in for libgdx 0.9.9's VertexAttribute: one part of a vertex and its number of floats.
package com.badlogic.gdx.graphics;

public final class VertexAttribute {
	public final int usage;
	public final int numComponents;
	public final String alias;

	public VertexAttribute(int usage, int numComponents, String alias) {
		this.usage = usage;
		this.numComponents = numComponents;
		this.alias = alias;
	}
}
