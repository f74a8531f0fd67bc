// Stand-in for libgdx 0.9.9's Mesh: keeps its vertices and indices; rendering draws nothing.
package com.badlogic.gdx.graphics;

public class Mesh {
	private final float[] vertices;
	private final short[] indices;

	public Mesh(boolean isStatic, int maxVertices, int maxIndices, VertexAttribute... attributes) {
		int vertexSize = 0;
		for (VertexAttribute attribute : attributes) {
			vertexSize += attribute.numComponents;
		}
		vertices = new float[maxVertices * vertexSize];
		indices = new short[maxIndices];
	}

	/** Copies the vertices in; more than the mesh holds throws. */
	public void setVertices(float[] vertices) {
		System.arraycopy(vertices, 0, this.vertices, 0, vertices.length);
	}

	/** Copies the indices in; more than the mesh holds throws. */
	public void setIndices(short[] indices) {
		System.arraycopy(indices, 0, this.indices, 0, indices.length);
	}

	/**
	 * Draws nothing in this stub, unlike libgdx, which draws the mesh's vertices.
	 */
	public void render(int primitiveType) {
		// The renderer draws nothing.
	}

	public void dispose() {
		// Nothing is held outside the Java heap.
	}
}
