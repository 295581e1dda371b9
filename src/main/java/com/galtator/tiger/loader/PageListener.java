/*
 * Receives loadNextPage's result: the group's item count, or -1 on failure.
 */
package com.galtator.tiger.loader;

public interface PageListener {
	void onPageChanged(int page);
}
