// Stand-in for protobuf-lite's ProtobufArrayList under its R8 name: f = the empty, immutable list.
package com.google.protobuf;

import java.util.ArrayList;

/**
 * mutableCopyWithCapacity takes the larger of capacity and size, where protobuf's list throws on a
 * capacity below its size.
 */
public final class q0_2 extends b_2 {
    public static final q0_2 f = new q0_2(new ArrayList());

    private final ArrayList items;

    q0_2(ArrayList items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, Object element) {
        if (!c) {
            throw new UnsupportedOperationException();
        }
        items.add(index, element);
    }

    @Override
    public Object set(int index, Object element) {
        if (!c) {
            throw new UnsupportedOperationException();
        }
        return items.set(index, element);
    }

    @Override
    public Object remove(int index) {
        if (!c) {
            throw new UnsupportedOperationException();
        }
        return items.remove(index);
    }

    @Override
    public Internal.ProtobufList mutableCopyWithCapacity(int capacity) {
        ArrayList copy = new ArrayList(Math.max(capacity, items.size()));
        copy.addAll(items);
        q0_2 list = new q0_2(copy);
        list.c = true;
        return list;
    }
}
