/*
 * Keeps a duplicate-free set of PageListeners and notifies them, last added first.
 */
package com.galtator.tiger.loader;

import java.util.Vector;

public class  ListenerSet {
	public Vector listeners = new Vector();
	public void notifyPageChanged(int page){
		// Listeners run on a copy taken under the lock, so one may add or remove listeners while
		// being notified.
		Object[] snapshot;
		synchronized (this) {
			snapshot = listeners.toArray();
		}
		for (int i = snapshot.length - 1; i >= 0; i--){
			((PageListener)snapshot[i]).onPageChanged(page);
		}
	}
	public void addListener(PageListener pageListener){
		if(pageListener == null) throw new NullPointerException();
		if(!listeners.contains(pageListener)){
			listeners.addElement(pageListener);
		}
	}
	
	public void removeListener(PageListener pageListener){
		if(pageListener!=null && listeners.contains(pageListener)){
			listeners.removeElement(pageListener);
		}
	}
}
