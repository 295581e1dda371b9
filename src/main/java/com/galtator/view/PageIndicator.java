package com.galtator.view;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * 页面指示器接口。
 * 该类继承了ViewPager.OnPageChangeListener的方法，可以自动监听ViewPager的切换事件
 */
public interface PageIndicator extends OnPageChangeListener {

    
}
