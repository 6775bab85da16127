/*
 * Holds a fixed-size float array, a write cursor and two phase factors, both 1 by default, which
 * subclasses use while filling the array.
 */
package app.chart.render;

public abstract class BufferBase<T> {
    protected int bufferIndex = 0;
    public final float[] buffer;
    protected int endIndex = 0;
    protected float phaseX = 1.0f;
    protected float phaseY = 1.0f;
    protected int startIndex = 0;

    public BufferBase(int size) {
        this.buffer = new float[size];
    }

    public void setPhase(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void reset() {
        this.bufferIndex = 0;
    }

    /**
     * Reports the capacity, not how many floats have been written.
     */
    public int size() {
        return this.buffer.length;
    }
}
