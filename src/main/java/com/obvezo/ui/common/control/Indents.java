package com.obvezo.ui.common.control;

/**
 * The space left around an element on each of its four sides, in pixels.
 */
public class Indents
{
    public int top;
    public int left;
    public int bottom;
    public int right;

    public Indents(int top, int left, int bottom, int right)
    {
        set(top, left, bottom, right);
    }

    public void set(int top, int left, int bottom, int right)
    {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }
}
