/*
 * Wraps ArrayList so that each overridden mutating method first calls checkMutable, which
 * subclasses supply, and only then delegates to ArrayList. Since the check runs first, an
 * exception thrown from it leaves the list unchanged.
 */
package app.errors.collections;

import java.util.ArrayList;
import java.util.Collection;

public abstract class GuardedArrayList<E> extends ArrayList<E> {

    /** Runs before every modifying operation of this list. */
    public abstract void checkMutable();

    /**
     * Passes the capacity straight to ArrayList, which rejects a negative value with
     * IllegalArgumentException.
     */
    public GuardedArrayList(final int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public boolean add(E e) {
        checkMutable();
        return super.add(e);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        // The check runs even when the change would do nothing, such as adding an empty collection
        // or removing an absent element.
        checkMutable();
        return super.addAll(c);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public E remove(int index) {
        checkMutable();
        return super.remove(index);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        checkMutable();
        return super.removeAll(c);
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        checkMutable();
        super.removeRange(fromIndex, toIndex);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        checkMutable();
        return super.retainAll(c);
    }

    @Override
    public E set(int index, E element) {
        checkMutable();
        return super.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        checkMutable();
        super.add(index, element);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        checkMutable();
        return super.addAll(index, c);
    }

    @Override
    public boolean remove(Object o) {
        checkMutable();
        return super.remove(o);
    }
}
