/*
 * A set whose members are held as weak keys of a WeakHashMap, so members not reachable elsewhere
 * can drop out. Iteration works on a snapshot of the current members.
 */
package com.evvaro.listeners;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public class WeakSet<E> implements Iterable<E>{
    private final WeakHashMap<E,Object> items = new WeakHashMap<E, Object>();
    /**
     * One shared value for all keys; only the keys matter.
     */
    private final Object present = new Object();

    public void add(E e){
        // A null element adds nothing; the size call has no effect.
        if(e==null){
            items.size();
        }
        else {
            items.put(e,present);
        }
    }

    @Override
    public Iterator<E> iterator() {
        // Copies the live keys into a new list, so members collected or added later do not change
        // an iteration already under way.
        ArrayList<E> l = new ArrayList<E>(this.items.size());
        for(E e : this.items.keySet()){
            if(e!=null)
                l.add(e);
        }

        return l.iterator();
    }
}
