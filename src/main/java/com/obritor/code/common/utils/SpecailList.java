package com.obritor.code.common.utils;

import java.util.AbstractList;

/**
 * A read-only list over the numbers min, min+step, ... below max. Its entries are made on first
 * access by createEntity(position) and kept, so the same position always returns the same object.
 */
public abstract class SpecailList<T> extends AbstractList<T> {
    /**
     * The bounds may be changed later, but the entry count is fixed when the list is built.
     */
    protected int min;
    protected int max;
    protected int step;
    private final Object[] entities;

    public SpecailList(int min, int max, int step) {
        this.min = min;
        this.max = max;
        this.step = step;
        // Ceiling division with max excluded: min 0, max 10, step 3 gives (10+2)/3 = 4 entries (0,
        // 3, 6, 9). max <= min gives 0; step must be positive.
        entities = new Object[Math.max(0, (max - min + step - 1) / step)];
    }

    /**
     * position is the index; the number it stands for is min + position * step.
     */
    public abstract T createEntity(int position);

    @SuppressWarnings("unchecked")
    @Override
    public T get(int position) {
        if (position < 0 || position >= entities.length) {
            throw new IndexOutOfBoundsException("position " + position + ", size " + entities.length);
        }
        // A null result is not cached, so createEntity runs again on the next get.
        if (entities[position] == null) {
            entities[position] = createEntity(position);
        }
        return (T) entities[position];
    }

    @Override
    public int size() {
        return entities.length;
    }
}
