package com.obvezo.ui.common.structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Moves and removes list entries by index, as the row editing of tables needs. Single-index forms
 * return the entry's new index, or -1 when nothing moved. Multi-index forms move the given entries
 * together, keeping their order, and return their new indices in ascending order, or null when
 * nothing moved. Indices outside the list are ignored.
 */
public class ListUtil
{
    private ListUtil()
    {
    }

    public static <T> int moveUp(List<T> list, int index)
    {
        if (index > 0 && index < list.size())
        {
            Collections.swap(list, index, index - 1);
            return index - 1;
        }
        return -1;
    }

    /**
     * Each entry moves up by one; an entry already at the top, or blocked by such an entry, stays.
     */
    public static <T> int[] moveUp(List<T> list, int[] indices)
    {
        int[] sorted = validIndices(list, indices);
        boolean moved = false;
        int top = 0;
        for (int i = 0; i < sorted.length; i++)
        {
            if (sorted[i] > top)
            {
                Collections.swap(list, sorted[i], sorted[i] - 1);
                sorted[i]--;
                moved = true;
            }
            top = sorted[i] + 1;
        }
        return moved ? sorted : null;
    }

    public static <T> int moveDown(List<T> list, int index)
    {
        if (index >= 0 && index < list.size() - 1)
        {
            Collections.swap(list, index, index + 1);
            return index + 1;
        }
        return -1;
    }

    /**
     * Each entry moves down by one; an entry already at the bottom, or blocked by such an entry,
     * stays.
     */
    public static <T> int[] moveDown(List<T> list, int[] indices)
    {
        int[] sorted = validIndices(list, indices);
        boolean moved = false;
        int bottom = list.size() - 1;
        for (int i = sorted.length - 1; i >= 0; i--)
        {
            if (sorted[i] < bottom)
            {
                Collections.swap(list, sorted[i], sorted[i] + 1);
                sorted[i]++;
                moved = true;
            }
            bottom = sorted[i] - 1;
        }
        return moved ? sorted : null;
    }

    public static <T> int moveToTop(List<T> list, int index)
    {
        if (index > 0 && index < list.size())
        {
            list.add(0, list.remove(index));
            return 0;
        }
        return -1;
    }

    /**
     * The entries become the first ones of the list.
     */
    public static <T> int[] moveToTop(List<T> list, int[] indices)
    {
        int[] sorted = validIndices(list, indices);
        if (sorted.length == 0 || sorted[sorted.length - 1] == sorted.length - 1)
        {
            return null;
        }
        list.addAll(0, removeEntries(list, sorted));
        for (int i = 0; i < sorted.length; i++)
        {
            sorted[i] = i;
        }
        return sorted;
    }

    public static <T> int moveToBottom(List<T> list, int index)
    {
        if (index >= 0 && index < list.size() - 1)
        {
            list.add(list.remove(index));
            return list.size() - 1;
        }
        return -1;
    }

    /**
     * The entries become the last ones of the list.
     */
    public static <T> int[] moveToBottom(List<T> list, int[] indices)
    {
        int[] sorted = validIndices(list, indices);
        int size = list.size();
        if (sorted.length == 0 || sorted[0] == size - sorted.length)
        {
            return null;
        }
        list.addAll(removeEntries(list, sorted));
        for (int i = 0; i < sorted.length; i++)
        {
            sorted[i] = size - sorted.length + i;
        }
        return sorted;
    }

    public static <T> void remove(List<T> list, int[] indices)
    {
        removeEntries(list, validIndices(list, indices));
    }

    /**
     * Removes the entries at the ascending indices and returns them in list order.
     */
    private static <T> List<T> removeEntries(List<T> list, int[] sorted)
    {
        List<T> removed = new ArrayList<T>(sorted.length);
        for (int i = sorted.length - 1; i >= 0; i--)
        {
            removed.add(0, list.remove(sorted[i]));
        }
        return removed;
    }

    /**
     * The indices inside the list, ascending and without duplicates.
     */
    private static int[] validIndices(List<?> list, int[] indices)
    {
        int[] sorted = indices.clone();
        Arrays.sort(sorted);
        int count = 0;
        for (int i = 0; i < sorted.length; i++)
        {
            if (sorted[i] >= 0 && sorted[i] < list.size() && (count == 0 || sorted[count - 1] != sorted[i]))
            {
                sorted[count++] = sorted[i];
            }
        }
        return Arrays.copyOf(sorted, count);
    }
}
