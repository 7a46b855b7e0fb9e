/*
 * Holds listeners in one process-wide registry through weak references, so a listener stays
 * registered only while other code keeps it reachable.
 */
package com.evvaro.listeners;

/**
 * 用于注册监听器, 注意: 注册之后的监听器只保存在 {@link WeakSet} 中，所以代码里最好做一个强引用
 */
public class ListenerRegistry<T> {
    public static interface Listener<T>{}

    private WeakSet<Listener> listeners = null;

    private ListenerRegistry(){}

    /**
     * The holder class is loaded on the first getInstance() call, which creates the single
     * registry lazily and once.
     */
    private static class InstanceHolder{
        private static final ListenerRegistry instance = new ListenerRegistry();
    }

    public static ListenerRegistry getInstance(){
        return InstanceHolder.instance;
    }

    /**
     * Null listeners are ignored; the weak set is created on the first non-null add.
     */
    public void addListener(Listener listener){
        if(listener!=null){
            if(listeners==null){
                listeners = new WeakSet<Listener>();
            }

            listeners.add(listener);
        }
    }
}
